/*
 * Drives ProductActivity under Robolectric against the local portal server that PortalTest starts.
 * Each test opens a service either through the service screen or straight from an intent, then
 * checks its tabs, drawer, personalities and product detail. Answers arrive on the main looper, so
 * every check first waits through the waitFor-based helpers (loaded, shown, detailName) until a
 * list holds an exact count or a view has text. Paging is driven by synthetic touch drags sent to
 * a RecyclerView and confirmed by the adapter's item count. Two tests bind adapters directly to
 * Gson-built models with no screen, and SearchTest reuses texts and views.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ProductActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ServiceActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.HomeDetailAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ProductDetailAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ProductPaginatedAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.FavouriteFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.FeatureFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.LatestFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.PersonalityFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductDetailModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels.ProductDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 10 to 13: the product screen's tabs, its drawer, the personalities and the product detail, on a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProductTest extends PortalTest {

    /** Opens a service from the service screen, as a tap on its row does. */
    static ProductActivity product(String name, String slug) {
        // The wait for exactly two entries in the static ServiceActivity.menuList keeps invoke
        // from running before the screen's menus have arrived from the portal.
        ServiceActivity services = ServiceScreenTest.services();
        waitFor("the related menus", () -> ServiceActivity.menuList.size() == 2);
        // The image address is built from the portal's base URL, so slug "books" gives baseUrl +
        // "media/books.png".
        services.invoke(name, slug, portal.baseUrl() + "media/" + slug + ".png");
        // follow fails the test if invoke started no activity; otherwise it builds and resumes the
        // started one from its intent.
        return follow(services);
    }

    /**
     * Returns the first fragment of the type attached to the support manager whose view exists. A
     * fragment without a view is skipped, so a tab must be shown before its fragment is asked for.
     * If none matches, an AssertionError ends the test.
     */
    static <T extends Fragment> T fragment(ProductActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Polls until the list exists under root, its adapter holds exactly count items and at least
     * one row is laid out. The id is looked up on every poll because the list may not exist yet
     * when waiting starts. An adapter with more than count items keeps it waiting until waitFor
     * times out.
     */
    static RecyclerView loaded(View root, int id, int count) {
        waitFor(count + " items", () -> {
            RecyclerView list = (RecyclerView) root.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return (RecyclerView) root.findViewById(id);
    }

    /**
     * Waits for a view that appears only after the screen acts, such as the product list layout
     * after a drawer click.
     */
    static View shown(ProductActivity activity, int id) {
        waitFor("the view shown", () -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** Scrolls the list to an item, as a reader does, and taps it. */
    static void tap(RecyclerView list, int position) {
        // A position outside the laid-out rows has no view holder until the scroll's layout pass
        // runs on the main looper, which waitFor idles; the click then goes to the row's itemView.
        list.scrollToPosition(position);
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The row must be laid out, since findViewHolderForAdapterPosition gives null otherwise and
     * the chain throws.
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.t_name)).getText().toString();
    }

    /** A finger drag up past the end of the list. */
    static void dragToEnd(RecyclerView list) {
        // Down at y 300, a move to 250, then a move and up at y -10000, so the content is pulled
        // upward far past the last row.
        drag(list, 250, -10000);
    }

    /** A finger drag from y 300 through the given points. */
    static void drag(RecyclerView list, int y, int end) {
        // All events share t as down and event time and sit at the list's horizontal middle; each
        // row is an action and its y, passed to MotionEvent.obtain with no meta state. For
        // drag(list, 350, 400) the finger goes down at 300 and moves downward to 350 and then 400.
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        int[][] moves = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, y}, {MotionEvent.ACTION_MOVE, end},
                {MotionEvent.ACTION_UP, end}};
        for (int[] move : moves) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], x, move[1], 0));
        }
    }

    /**
     * TV_1 can exist before it is filled, so the wait also needs non-empty text.
     */
    static String detailName(ProductActivity activity) {
        waitFor("the detail", () -> activity.findViewById(R.id.TV_1) != null
                && ((TextView) activity.findViewById(R.id.TV_1)).getText().length() > 0);
        return ((TextView) activity.findViewById(R.id.TV_1)).getText().toString();
    }

    /**
     * Walks depth first, each parent before its children, adding the text of every TextView;
     * Button and EditText are TextView subclasses, so their labels are collected too.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Same walk as texts, so callers' get(0) takes the first match in tree order; a matching
     * ViewGroup is added and still searched.
     */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    @Test
    public void tabsListTheServiceInTheirOrderPagedAtTheEnd() {
        // Each of the books service's three tabs lists ten items in its own order, and each is
        // paged at its end.
        ProductActivity activity = product("کتابیں", "books");
        RecyclerView featured = loaded(fragment(activity, FeatureFragment.class).getView(), R.id.feature_recyclerview, 10);
        assertEquals("کتاب روزہ", name(featured, 0));
        assertEquals("Collected Essays", name(featured, 3));
        pagesInPlace(featured);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // setCurrentItem(1) brings LatestFragment into view, and fragment finds it once its view
        // exists.
        RecyclerView latest = loaded(fragment(activity, LatestFragment.class).getView(), R.id.feature_recyclerview, 10);
        assertEquals("Collected Essays", name(latest, 0));
        pagesInPlace(latest);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView mostViewed = loaded(fragment(activity, FavouriteFragment.class).getView(), R.id.feature_recyclerview, 10);
        assertEquals("سیرت کا بیان", name(mostViewed, 0));
        pagesInPlace(mostViewed);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Back on the first tab, its list is looked up again and the first row tapped, which opens
        // the product detail.
        tap(loaded(fragment(activity, FeatureFragment.class).getView(), R.id.feature_recyclerview, 10), 0);
        assertEquals("کتاب روزہ", detailName(activity));
    }

    /** Drags a tab's list of ten to its end: the next page joins it where the reader is. */
    static void pagesInPlace(RecyclerView list) {
        // Ten items plus a next page of three give thirteen. settle lets the appended rows lay
        // out, and a first visible position above 0 shows the list was not sent back to the top.
        dragToEnd(list);
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 13);
        settle();
        assertTrue("the list keeps its place", ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void productScreenOpenedAgainInANewProcessTakesTheServiceNameFromItsIntent() {
        // parameterName is static, so clearing it stands for a fresh process in which the screen
        // has only its intent's extras.
        ProductActivity.parameterName = null;
        Intent intent = new Intent().putExtra("ParameterName", "کتابیں").putExtra("parameter", "books")
                .putExtra("ServiceNameParameter", "books");
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        assertEquals("Collected Essays", name(loaded(fragment(activity, FeatureFragment.class).getView(), R.id.feature_recyclerview, 10), 3));
    }

    @Test
    public void imageServiceShowsAThreeColumnGridOfImagesPagedAtTheEnd() {
        // The pictures service lays its tab out as a three-span grid with an image in each row; a
        // drag to the end brings one more item, ten to eleven.
        ProductActivity activity = product("تصاویر", "pictures");
        RecyclerView grid = loaded(fragment(activity, FeatureFragment.class).getView(), R.id.feature_recyclerview, 10);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image) != null);
        dragToEnd(grid);
        loaded(fragment(activity, FeatureFragment.class).getView(), R.id.feature_recyclerview, 11);
    }

    @Test
    public void drawerSubCategoryListsItsProductsAndBackWalksBack() {
        ProductActivity activity = product("کتابیں", "books");
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.nav_list);
        // The drawer's adapter is set only once its data arrives, so the group count is checked
        // after the wait.
        waitFor("the drawer", () -> drawer.getExpandableListAdapter() != null);
        assertEquals(2, drawer.getExpandableListAdapter().getGroupCount());
        assertEquals("English books", drawer.getExpandableListAdapter().getGroup(1));
        drawer.expandGroup(0);
        // The packed position of child 0 in group 0 is turned into the expanded list's flat
        // position, so the click lands on the first sub-category.
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        RecyclerView grid = loaded(shown(activity, R.id.productFragmentLayout), R.id.product_recyclerview, 9);
        assertEquals("فقہ", ((TextView) activity.findViewById(R.id.P_T2)).getText().toString());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The drag to the end asks for the next page, and the second, downward drag comes before
        // that page arrives. The count must reach eleven (nine plus two) and still be eleven after
        // settle.
        dragToEnd(grid);
        drag(grid, 350, 400);
        loaded(shown(activity, R.id.productFragmentLayout), R.id.product_recyclerview, 11);
        settle();
        assertEquals("a second drag before the page came asks for it once", 11, grid.getAdapter().getItemCount());
        // Tapping the first product opens its detail. The first back press returns to the
        // sub-category's nine products and heading and leaves the activity open; the second
        // finishes it.
        tap(grid, 0);
        assertEquals("کتاب وقف", detailName(activity));
        activity.onBackPressed();
        loaded(shown(activity, R.id.productFragmentLayout), R.id.product_recyclerview, 9);
        assertEquals("فقہ", ((TextView) activity.findViewById(R.id.P_T2)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void productListsLeftBeforeTheirFailedPageComesStayQuiet() throws IOException {
        ProductActivity activity = product("کتابیں", "books");
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.nav_list);
        waitFor("the drawer", () -> drawer.getExpandableListAdapter() != null);
        // From here the app calls a portal that answers every call with malformed JSON after 200
        // ms; backToThePortal restores the usual one after the test.
        AtomicInteger answered = portalAnswering("{");
        drawer.expandGroup(0);
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // Idling lets the screen act on the sub-category click before the header is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) drawer.findViewById(R.id.name).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for at least one answer and settles, so a failed page reaches a product list the
        // screen has already left; the test passes if nothing throws.
        answered(answered, 1);

        Intent intent = new Intent().putExtra("ParameterName", "شخصیات").putExtra("parameter", "personalities");
        // The controller is kept so the personalities screen can be paused, stopped and destroyed
        // right after its first idle, before the slow answers come.
        ActivityController<ProductActivity> personalities = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        personalities.pause().stop().destroy();
        // Waits until at least five calls in all have been answered, then settles so their failed
        // answers reach the destroyed screen.
        answered(answered, 5);
    }

    @Test
    public void drawerHeaderShowsTheScholarsNameAndBanner() {
        ProductActivity activity = product("کتابیں", "books");
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.nav_list);
        waitFor("the drawer", () -> drawer.getExpandableListAdapter() != null);
        ((View) drawer.findViewById(R.id.name).getParent()).performClick();
        // The name view's parent is the header row that takes the click; after idling, P_T1 holds
        // the expected heading and the banner is visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("عالم دین", ((TextView) activity.findViewById(R.id.P_T1)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerImg).getVisibility());
    }

    @Test
    public void personalitiesHaveOneTabPerMenuWithItsItemsAndDetail() {
        ProductActivity activity = product("شخصیات", "personalities");
        // Personalities show the tab strip, with one page per menu, titled by that menu's name.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.multi_tabs).getVisibility());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals("علماء", pager.getAdapter().getPageTitle(0));
        assertEquals("Disciples", pager.getAdapter().getPageTitle(1));
        View first = fragment(activity, PersonalityFragment.class).getView();
        // The first tab holds six people with its R2 block visible and an intro text trimmed
        // before comparing. A drag to the end brings a seventh, and tapping it at position 6 opens
        // its detail.
        RecyclerView list = loaded(first, R.id.personality_recyclerview, 6);
        assertEquals(View.VISIBLE, first.findViewById(R.id.R2).getVisibility());
        assertEquals("ان علماء سے تعلق رہا۔", ((TextView) first.findViewById(R.id.t_textview)).getText().toString().trim());
        dragToEnd(list);
        loaded(first, R.id.personality_recyclerview, 7);
        tap(list, 6);
        assertEquals("عالم 7", detailName(activity));
    }

    @Test
    public void detailShowsTheProductAndDownloadsThenOpensItsPdf() throws IOException {
        ProductActivity activity = product("کتابیں", "books");
        RecyclerView featured = loaded(fragment(activity, FeatureFragment.class).getView(), R.id.feature_recyclerview, 10);
        // Tapping the third featured row, position 2, opens that product's detail.
        tap(featured, 2);
        assertEquals("کتاب طہارت", detailName(activity));
        View row = ((RecyclerView) activity.findViewById(R.id.productdetailrecyclerview)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        // The row's texts must include the labelled name, publisher label and value, view count
        // and date, each with the exact spaces the row puts around them.
        texts(row, texts);
        assertTrue(texts.toString(), texts.contains("نام:     کتاب طہارت") && texts.contains(" ناشر: ") && texts.contains(" مکتبہ ")
                && texts.contains("100 ") && texts.contains(" 2019-01-10 "));
        for (TextView text : views(row, TextView.class, new ArrayList<>())) {
            // For each TextView, its screen x plus total left padding plus the first line's left
            // and right offsets in its Layout give where the drawn text starts and ends. Both must
            // fall within the display width, so right-aligned text pushed off either edge fails.
            int[] at = new int[2];
            text.getLocationOnScreen(at);
            int left = at[0] + text.getTotalPaddingLeft();
            assertTrue(text.getText() + " lies on the screen", left + text.getLayout().getLineLeft(0) >= 0
                    && left + text.getLayout().getLineRight(0) <= activity.getResources().getDisplayMetrics().widthPixels);
        }
        WebView description = views(row, WebView.class, new ArrayList<>()).get(0);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("کے مسائل پر ہے"));

        Button pdf = views(row, Button.class, new ArrayList<>()).get(0);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without WRITE_EXTERNAL_STORAGE a click queues no download; once it is granted, one click
        // queues exactly one request for the product's PDF on the portal.
        pdf.performClick();
        assertEquals("asks for storage first", 0, shadowOf(downloads).getRequestCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pdf.performClick();
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(portal.baseUrl() + "media/fiqh-1.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // With the file already in the app's folder under the public Downloads directory, a
        // further click relabels the button Open, queues no second download and starts an
        // ACTION_VIEW of type application/pdf.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Syed-Shah-Turab-ul-Haq/کتاب طہارت.pdf");
        // mkdirs gives false when the folder exists, so isDirectory accepts that case;
        // createNewFile must return true, so the file is absent before this point.
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        assertTrue(file.createNewFile());
        pdf.performClick();
        assertEquals("Open", pdf.getText().toString());
        assertEquals(1, shadowOf(downloads).getRequestCount());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    /** A detail row bound again, as a scrolled list does, shows only its own product, whichever row it is. */
    @Test
    public void detailRowBoundAgainShowsOnlyItsOwnProduct() {
        Context context = RuntimeEnvironment.getApplication();
        // Gson's fromJson parses leniently, so single-quoted keys are read; %s takes each name,
        // giving two products that differ only in name.
        String item = "{'name': '%s', 'masters': [{'name': 'ناشر', 'value': 'مکتبہ'}], 'most_view': 1, 'created_date': '2019-01-01',"
                + " 'media': {'media': true, 'attributes': [{'value': '<p>audio</p>'}]}, 'pdf': {'pdf': false}}";
        List<ProductDetailModel> details = new ArrayList<>();
        List<HomeFeaturedProduct> featured = new ArrayList<>();
        for (String name : new String[] {"کتاب اول", "کتاب دوم"}) {
            details.add(new Gson().fromJson(String.format(item, name), ProductDetailModel.class));
            featured.add(new Gson().fromJson(String.format(item, name), HomeFeaturedProduct.class));
        }
        ProductDetailAdapter detail = new ProductDetailAdapter(context, details);
        // Each adapter gets one holder under a bare FrameLayout, bound to position 0 and then 1,
        // as a recycled row is.
        ProductDetailAdapter.ViewHolder detailRow = detail.onCreateViewHolder(new FrameLayout(context), 0);
        HomeDetailAdapter home = new HomeDetailAdapter(context, featured);
        HomeDetailAdapter.ViewHolder homeRow = home.onCreateViewHolder(new FrameLayout(context), 0);
        for (int position : new int[] {0, 1}) {
            detail.onBindViewHolder(detailRow, position);
            home.onBindViewHolder(homeRow, position);
        }
        // The detail row must end with one name label only, the second product's; a row that kept
        // its first binding's lines would count two. The home row is held to the same rule.
        List<String> texts = texts(detailRow.itemView, new ArrayList<>());
        assertEquals(1, texts.stream().filter(text -> text.startsWith("نام:")).count());
        assertTrue(texts.toString(), texts.contains("نام:     کتاب دوم"));
        texts = texts(homeRow.itemView, new ArrayList<>());
        assertEquals(1, texts.stream().filter("نام"::equals).count());
        assertTrue(texts.toString(), texts.contains("کتاب دوم"));

        // Measured at an exact width of 400 with free height and laid out, the second child must
        // end at or left of where the first begins.
        RelativeLayout pair = CommonCalls.createTextView(context, "عنوان", "مصنف");
        pair.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pair.layout(0, 0, 400, pair.getMeasuredHeight());
        assertTrue("title and author side by side", pair.getChildAt(1).getRight() <= pair.getChildAt(0).getLeft());
    }

    /** A picture row bound while the books are named, and a tap on a row that is not placed yet. */
    @Test
    public void pictureRowBindsForAnyServiceAndAnUnplacedTapIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        // The static parameterName names the books service while a picture item is bound, so
        // binding must not depend on which service is named.
        ProductActivity.parameterName = "کتابیں";
        List<ProductDataModel> items = new ArrayList<>();
        items.add(new Gson().fromJson("{'name': 'تصویر', 'thumb': '" + portal.baseUrl() + "media/thumb.png'}", ProductDataModel.class));
        ProductPaginatedAdapter adapter = new ProductPaginatedAdapter(context, items, 1);
        // The holder is never placed in a RecyclerView, so it has no adapter position. The
        // listener, set after binding, fails the test if this click reaches it.
        ProductPaginatedAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.setItemClickListener(product -> fail("a tap on no row opened " + product.getName()));
        row.itemView.performClick();
    }

    @Test
    public void detailImageOpensTheFullImageAndTextIsSharedAndCopied() {
        ProductActivity activity = product("بیانات", "speeches");
        // The speeches service has two featured items; clicking the first opens its detail.
        loaded(fragment(activity, FeatureFragment.class).getView(), R.id.feature_recyclerview, 2)
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("بیان جمعہ", detailName(activity));
        View row = ((RecyclerView) activity.findViewById(R.id.productdetailrecyclerview)).getChildAt(0);
        List<WebView> webViews = views(row, WebView.class, new ArrayList<>());
        assertTrue(shadowOf(webViews.get(0)).getLastLoadDataWithBaseURL().data.contains("speech-1.mp3"));
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (5, 5), with no ACTION_UP, is enough to show the full-image
        // dialog.
        row.findViewById(R.id.bookImage).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The copy and share icons are handed to IntroTest.copiesAndShares with the text they
        // should carry.
        IntroTest.copiesAndShares(activity, activity.findViewById(R.id.ic_copy), activity.findViewById(R.id.ic_share), "جمعہ کا بیان۔");
    }
}
