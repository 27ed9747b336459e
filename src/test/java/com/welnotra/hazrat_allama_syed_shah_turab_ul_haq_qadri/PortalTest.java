package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;

import org.junit.After;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * Runs the app against the portal replacement in stubs/, which RetrofitInitialize is pointed at
 * through the "portal.url" setting, and plays the host's part in starting activities.
 */
public abstract class PortalTest {

    /**
     * Static, so the server starts once, when the first subclass loads, and is shared by every
     * test; "portal.url" is set before any activity can read it.
     */
    protected static final PortalServer portal = startPortal();

    private static PortalServer startPortal() {
        try {
            // Port 0 lets the system pick a free port, so parallel runs do not collide; baseUrl()
            // reports the chosen one.
            PortalServer server = new PortalServer(0);
            System.setProperty("portal.url", server.baseUrl());
            return server;
        } catch (IOException e) {
            // A static initializer may not throw checked exceptions, so a failed start makes the
            // class fail to initialize instead.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null whenever the app points at the shared portal; backToThePortal uses that to know whether
     * to switch back.
     */
    private static HttpServer faulty;

    /**
     * Points the app, until the test ends, at a portal that answers every call with the given body
     * a moment later, as a slow or broken portal does; returns the count of calls answered.
     */
    static AtomicInteger portalAnswering(String body) throws IOException {
        AtomicInteger answered = new AtomicInteger();
        faulty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        faulty.createContext("/", exchange -> {
            try {
                // The 200 ms delay gives a test time to leave its screen before the answer
                // arrives.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An HttpHandler may throw only IOException, so an interruption is wrapped in one.
                throw new IOException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length is in bytes, not characters: an Urdu letter takes two UTF-8 bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // Counted only after the body is written and the stream closed, so a count of n means
            // n answers have left the server, not that the app has handled them.
            answered.incrementAndGet();
        });
        faulty.start();
        pointAt("http://" + faulty.getAddress().getAddress().getHostAddress() + ":" + faulty.getAddress().getPort() + "/");
        return answered;
    }

    /** Waits until the portal has answered the given number of calls and the app has had their answers. */
    static void answered(AtomicInteger answered, int calls) {
        // At least, not exactly, so extra calls do not turn into a timeout.
        waitFor(calls + " answers", () -> answered.get() >= calls);
        // The count rises on the server thread before the app gets the reply; the pause lets the
        // main looper deliver it, so a crash in the callback fails this test and not a later one.
        settle();
    }

    /** Runs the main looper for a moment, so that answers on their way arrive. */
    static void settle() {
        // Not a plain sleep: waitFor keeps idling the main looper while the 300 ms pass.
        long end = System.currentTimeMillis() + 300;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    @After
    public void backToThePortal() throws Exception {
        if (faulty != null) {
            faulty.stop(0);
            faulty = null;
            // Restores the shared portal before the next test; that server itself is never
            // stopped.
            pointAt(portal.baseUrl());
        }
    }

    /** Makes RetrofitInitialize build its client anew for the given portal. */
    private static void pointAt(String url) {
        System.setProperty("portal.url", url);
        try {
            Field retrofit = RetrofitInitialize.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            // Static field, so the target object is null.
            retrofit.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates, starts and resumes the activity that the given one started last, as the host does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so a second follow
        // gets the activity started before this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // Unchecked: if the caller's T does not match the started class, the
            // ClassCastException shows at the caller.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and makes the activity visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, as the portal's answers arrive on it. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds in all; the failure message names what was awaited.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            // Callbacks posted from network threads run only when the test idles the paused main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Lets the network threads move on between idles without a busy spin.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
