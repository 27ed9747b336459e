package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the scholar's portal web API, which cannot be reached from here. It answers the
 * ur/api/ calls of APICalls on a loopback port from the data file portal.json beside it, and
 * serves one placeholder image for every media/ path the data names. api_key and the owner slug
 * are accepted and not checked: the portal serves this one scholar.
 */
public class PortalServer {

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] image;

    /** Listens on the loopback port given, any free one for 0. */
    public PortalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = new String(resource("portal.json"), StandardCharsets.UTF_8);
        // The ${base} marks in the data file become this server's own loopback address, so the
        // URLs in its answers lead back to this server.
        data = new Gson().fromJson(text.replace("${base}", baseUrl()), JsonObject.class);
        image = resource("media.png");
        JsonObject defaults = data.getAsJsonObject("defaults");
        for (JsonObject product : products(p -> true)) {
            for (String key : defaults.keySet()) {
                if (!product.has(key)) {
                    product.add(key, defaults.get(key).deepCopy());
                }
            }
        }
        server.createContext("/ur/api/", this::api);
        server.createContext("/media/", exchange -> send(exchange, 200, "image/png", image));
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonObject answer = answer(exchange.getRequestURI().getPath().substring("/ur/api/".length()), query);
        if (answer == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The body of one call, or null for a path the portal does not have. */
    JsonObject answer(String call, Map<String, String> query) {
        String service = query.getOrDefault("service", "");
        Predicate<JsonObject> ofService = p -> service.equals(text(p, "service"));
        JsonObject scholar = new JsonObject();
        switch (call) {
            case "web-menu":
                scholar.add("services", data.get("services"));
                return wrap("scholar", scholar);
            case "web-service-home":
                scholar.addProperty("name", text(data.getAsJsonObject("scholar"), "name"));
                scholar.add("latest_product", page(ordered(products(ofService), "latest"), number(query, "latest_limit"), 0));
                scholar.add("most_view_product", page(ordered(products(ofService), "most_view"), number(query, "most_views_limit"), 0));
                scholar.add("featured_product", page(products(ofService.and(this::featured)), number(query, "featured_limit"), 0));
                return wrap("scholar", scholar);
            case "web-service-common":
                scholar.addProperty("name", text(data.getAsJsonObject("scholar"), "name"));
                scholar.addProperty("banner", text(data.getAsJsonObject("scholar"), "banner"));
                JsonObject serviceEntry = find("services", "slug", service);
                scholar.add("sidebar", serviceEntry == null ? new JsonArray() : serviceEntry.get("sidebar"));
                scholar.add("featured_products", page(products(ofService.and(this::featured)), number(query, "featured_limit"), 0));
                return wrap("scholar", scholar);
            case "web-service-detail":
                scholar.addProperty("name", text(data.getAsJsonObject("scholar"), "name"));
                List<JsonObject> found = products(ofService.and(p -> text(p, "slug").equals(query.get("slug-detail"))));
                scholar.add("detail", found.isEmpty() ? null : found.get(0));
                return wrap("scholar", scholar);
            case "web-service-list":
                List<JsonObject> inCategory = products(ofService.and(p -> text(p, "sub_category").equals(query.get("filter"))));
                scholar.add("products", page(ordered(inCategory, query.get("order")), number(query, "limit"), number(query, "offset")));
                return wrap("scholar", scholar);
            case "web-service-multi-list":
                scholar.add("products", page(ordered(products(ofService), query.get("order")), number(query, "limit"), number(query, "offset")));
                return wrap("scholar", scholar);
            case "web-service-related-menu":
                return wrap("menu", data.get("menus"));
            case "web-service-related-list":
                String filter = query.getOrDefault("filter", "");
                JsonObject menu = find("menus", "slug", filter);
                JsonObject related = new JsonObject();
                related.addProperty("related_detail", menu == null ? null : text(menu, "detail"));
                related.add("related_list", page(products(ofService.and(p -> filter.equals(text(p, "menu")))), number(query, "limit"), number(query, "offset")));
                return wrap("scholar_related", related);
            case "web-service-department-list":
                return wrap("menu", data.get("departments"));
            case "web-service-product-detail":
                JsonObject department = "departments".equals(service) ? find("departments", "product_id", query.get("id")) : null;
                scholar.add("detail", department);
                return wrap("scholar", scholar);
            case "web-simple-search":
                String key = query.getOrDefault("key", "");
                scholar.add("products", page(products(p -> text(p, "name").contains(key) || text(p, "desc").contains(key)), Integer.MAX_VALUE, 0));
                return wrap("scholar", scholar);
            default:
                return null;
        }
    }

    private List<JsonObject> products(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("products")) {
            if (filter.test(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** featured: featured items first, then the newest; latest: the newest first; most_view: the most viewed first. */
    private static List<JsonObject> ordered(List<JsonObject> list, String order) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject p) -> text(p, "created_date")).reversed();
        if ("featured".equals(order)) {
            list.sort(Comparator.comparing((JsonObject p) -> !p.get("featured").getAsBoolean()).thenComparing(newest));
        } else if ("latest".equals(order)) {
            list.sort(newest);
        } else if ("most_view".equals(order)) {
            list.sort(Comparator.comparing((JsonObject p) -> p.get("most_view").getAsInt()).reversed());
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> list, int limit, int offset) {
        JsonArray array = new JsonArray();
        for (int i = Math.max(offset, 0); i < list.size() && i - offset < limit; i++) {
            array.add(list.get(i));
        }
        return array;
    }

    private boolean featured(JsonObject product) {
        return product.get("featured").getAsBoolean();
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "";
    }

    private static int number(Map<String, String> query, String name) {
        return Integer.parseInt(query.getOrDefault(name, "0"));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = PortalServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
