/*
 * Checks the start flow. The splash waits, then opens either the language screen or the services
 * screen, depending on whether LANG is stored in HomeActivity's shared preferences. The two Urdu
 * views on the language screen differ in whether they store that choice.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.HomeActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ServiceActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 1 and 2: the splash and the language screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends PortalTest {

    private static SharedPreferences prefs() {
        // Uses the same preferences file as HomeActivity through MY_PREFS_NAME. Robolectric gives
        // each test empty preferences, so LANG is absent unless a test writes it.
        return RuntimeEnvironment.getApplication().getSharedPreferences(HomeActivity.MY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Activity afterSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Idling 2900 ms and then 100 ms brackets the 3 s delay: at 2.9 s the splash is still
        // running, and at 3 s it has finished and started the next screen.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse("the splash waits 3 s", splash.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return follow(splash);
    }

    @Test
    public void splashOpensLanguageScreenWhenNoLanguageIsStored() {
        assertEquals(HomeActivity.class, afterSplash().getClass());
    }

    @Test
    public void splashOpensServicesWhenUrduIsStored() {
        // commit writes synchronously, so the value is stored before the splash reads it.
        prefs().edit().putInt("LANG", 1).commit();
        assertEquals(ServiceActivity.class, afterSplash().getClass());
    }

    @Test
    public void urduTabStoresTheLanguageAndOpensServices() {
        Activity home = afterSplash();
        home.findViewById(R.id.urdu_lang).performClick();
        // The default 0 makes the check fail unless the tab really stored 1.
        assertEquals(1, prefs().getInt("LANG", 0));
        assertTrue(home.isFinishing());
        assertEquals(ServiceActivity.class, follow(home).getClass());
    }

    @Test
    public void urduLabelOpensServicesWithoutStoring() {
        Activity home = afterSplash();
        home.findViewById(R.id.urdu).performClick();
        // contains is used instead of getInt, because a stored 0 would read the same as no value
        // at all.
        assertFalse(prefs().contains("LANG"));
        assertEquals(ServiceActivity.class, follow(home).getClass());
    }
}
