package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.HomeActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ServiceActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends PortalTest {

    @Test
    public void splashOpensLanguageScreenThenServices() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        HomeActivity home = follow(splash);
        home.findViewById(R.id.urdu_lang).performClick();
        ServiceActivity services = follow(home);
        RecyclerView list = (RecyclerView) services.findViewById(R.id.service_recycler_view);
        waitFor("services", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }
}
