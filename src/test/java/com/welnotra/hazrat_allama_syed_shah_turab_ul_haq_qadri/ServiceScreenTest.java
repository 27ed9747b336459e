/*
 * Checks the services screen under Robolectric. Each test builds a ServiceActivity and waits until
 * its lists have adapters and laid-out rows. It then clicks views or calls activity callbacks, and
 * reads back the intents started, view visibility, dialogs and toasts. The static helpers find
 * service rows and the featured strip inside a row, step the drawer's slide, and cut the
 * connection by clearing the shadow connectivity state and broadcasting the change. The expected
 * names, counts and slugs depend on the data the app receives from portal.baseUrl().
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.DepartmentActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.HomeActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.IntroActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ProductActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ServiceActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ServiceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 3, 4, 5 and 14: the service screen, its featured strips, its drawer, and connectivity. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreenTest extends PortalTest {

    /**
     * Builds and fully sets up the activity, then passes waitFor the condition that the services
     * list has an adapter and at least one laid-out child, because rows may appear only after
     * setup returns.
     */
    static ServiceActivity services() {
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.service_recycler_view);
        waitFor("the services", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws NullPointerException for a row that is off screen or not yet bound.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The service argument is an adapter position in the outer list. The strip inside that row has
     * its own adapter, so the helper waits separately until that adapter is set and has a child.
     */
    static RecyclerView strip(ServiceActivity activity, int service) {
        RecyclerView strip = (RecyclerView) row((RecyclerView) activity.findViewById(R.id.service_recycler_view), service)
                .findViewById(R.id.homelatestrecyclerview);
        waitFor("the featured strip", () -> strip.getAdapter() != null && strip.getChildCount() > 0);
        return strip;
    }

    /** Lets a drawer's slide run its frames, which a phone would draw. */
    static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms advance the clock by 1 s in total. Calling computeScroll after each
        // step moves the drawer's settling scroller on, as a draw pass would.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    static void loseConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report no connection to any code that
        // asks afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the CONNECTIVITY_ACTION broadcast to registered
        // receivers before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsServicesAndOpensOneWithItsNameSlugAndIcon() {
        ServiceActivity activity = services();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.service_recycler_view);
        // Position 3 is read from the adapter rather than from a row, so it needs no view holder
        // for a row that may not be laid out.
        assertEquals("کتابیں", ((TextView) row(list, 0).findViewById(R.id.service_name)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("شخصیات", ((ServiceAdapter) list.getAdapter()).getValueAt(3).getName());
        // Read more on row 1 starts ProductActivity with that service's name, slug and icon URL as
        // extras. The icon URL is the base URL plus media/, the slug and .png, here
        // media/pictures.png.
        row(list, 1).findViewById(R.id.label_read_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("تصاویر", intent.getStringExtra("ParameterName"));
        assertEquals("pictures", intent.getStringExtra("parameter"));
        assertEquals(portal.baseUrl() + "media/pictures.png", intent.getStringExtra("service_icon_url"));
    }

    @Test
    public void eachServiceRowShowsItsOwnFeaturedItems() {
        ServiceActivity activity = services();
        // Row 0 is books, with three featured items; row 1's strip holds two. Each strip counts
        // only its own service's items.
        RecyclerView books = strip(activity, 0);
        assertEquals(3, books.getAdapter().getItemCount());
        assertEquals("کتاب طہارت", ((TextView) row(books, 0).findViewById(R.id.t_name)).getText().toString());
        assertEquals(2, strip(activity, 1).getAdapter().getItemCount());
    }

    /** A row bound to another service, as a scrolled list does, shows only that service's items. */
    @Test
    public void rowBoundToAnotherServiceShowsOnlyItsItems() {
        RecyclerView list = (RecyclerView) services().findViewById(R.id.service_recycler_view);
        ServiceAdapter adapter = (ServiceAdapter) list.getAdapter();
        // A holder created and bound by hand imitates recycling. It is bound to books and the test
        // waits for its strip to fill, then it is bound to books again, then rebound to position
        // 3.
        ServiceAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        RecyclerView strip = (RecyclerView) row.itemView.findViewById(R.id.homelatestrecyclerview);
        adapter.onBindViewHolder(row, 0);
        waitFor("the books' items", () -> strip.getAdapter() != null);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 3);
        // After both settle calls, nothing left by the earlier books binds may have set an adapter
        // on the strip, which is now bound to a service with no featured items.
        settle();
        settle();
        assertNull("the personalities have no featured items", strip.getAdapter());
    }

    @Test
    public void featuredItemOpensItsDetailOnTheProductScreen() {
        ServiceActivity activity = services();
        // Clicks the second featured item of the books row; follow gives the ProductActivity that
        // the click started.
        row(strip(activity, 0), 1).performClick();
        ProductActivity product = follow(activity);
        TextView name = (TextView) product.findViewById(R.id.TV_1);
        // The detail name appears later, so the test waits for the text instead of asserting at
        // once. ProductActivity.parameter is a static field expected to hold books, and the tabs
        // stay hidden on a detail view.
        waitFor("the item's detail", () -> name != null && "کتاب نماز".equals(name.getText().toString()));
        assertEquals("books", ProductActivity.parameter);
        assertEquals(View.GONE, product.findViewById(R.id.sliding_tabs).getVisibility());
    }

    @Test
    public void drawerOpensFromTheIconAndBackClosesItBeforeAskingToExit() {
        ServiceActivity activity = services();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The app icon lives in the action bar's custom view, and clicking it opens the drawer at
        // the END edge.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.appicon).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // The first back press only closes the open drawer, so no dialog exists yet. The second
        // press, with the drawer closed, shows the exit question.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndLinks() {
        ServiceActivity activity = services();
        activity.onNavigationItemSelected(navItem(activity, R.id.nav_depart));
        assertEquals(DepartmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onNavigationItemSelected(navItem(activity, R.id.nav_intro));
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The intro screen is opened without an introId extra.
        assertFalse(intro.hasExtra("introId"));
        // Each of the four web entries must start an ACTION_VIEW intent. Only the http prefix of
        // its data is checked, not the address.
        for (int id : new int[] {R.id.nav_turab_ul_haq_web, R.id.nav_offical_web, R.id.nav_contact_us, R.id.nav_more_apps}) {
            activity.onNavigationItemSelected(navItem(activity, id));
            Intent link = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getDataString().startsWith("http"));
        }
        // Home starts a fresh ServiceActivity and finishes the current one, so the old copy leaves
        // the back stack.
        activity.onNavigationItemSelected(navItem(activity, R.id.nav_home));
        assertEquals(ServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static MenuItem navItem(ServiceActivity activity, int id) {
        // findItem gives null for an id not in the drawer's menu, and onNavigationItemSelected
        // then receives null.
        return ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().findItem(id);
    }

    @Test
    public void lostConnectionSwapsInTheOfflineLayoutOnServiceAndProductScreens() {
        ServiceActivity activity = services();
        // Once the connection is lost, the services screen hides its content and shows the offline
        // layout in place.
        loseConnection();
        assertEquals(View.GONE, activity.findViewById(R.id.services_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.internet_fail_layout).getVisibility());
        // The product screen is built with the name and slug extras that the services screen
        // sends.
        Intent intent = new Intent(activity, ProductActivity.class).putExtra("ParameterName", "کتابیں").putExtra("parameter", "books");
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // A second broadcast is needed because the product screen did not exist when the first one
        // was delivered.
        loseConnection();
        assertEquals(View.GONE, product.findViewById(R.id.linearLayout).getVisibility());
        assertEquals(View.VISIBLE, product.findViewById(R.id.internet_fail_layout).getVisibility());
    }

    @Test
    public void lostConnectionToastsOnOtherScreens() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity stands for the screens that react to a lost connection with the no_internet
        // toast instead of swapping layouts.
        loseConnection();
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startedOfflineTheServiceScreenToastsAndLoadsNothing() {
        // The connection is gone before the activity exists, so the toast comes from the screen's
        // own start-up rather than from a later broadcast.
        loseConnection();
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Twenty idle passes give any queued work time to run. The list must still have no adapter
        // afterwards.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(((RecyclerView) activity.findViewById(R.id.service_recycler_view)).getAdapter());
    }
}
