/*
 * Checks IntroActivity in both modes: with an "introId" extra it shows the scholar's introduction
 * and image, and without one the department's introduction with its label and no image. Each
 * mode's text must reach the clipboard and a share chooser as plain text, and missing or not yet
 * loaded data must only raise no-data toasts.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 6 and 7: the scholar's and the department's introduction, with copy and share. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest extends PortalTest {

    /**
     * Builds and resumes the activity, then waits until the introduction view contains the
     * expected text, so callers act on loaded content.
     */
    static IntroActivity intro(Intent intent, String expected) {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        TextView text = (TextView) activity.findViewById(R.id.t_scholar_intro);
        waitFor("the introduction", () -> text.getText().toString().contains(expected));
        return activity;
    }

    /** Copies and shares what the screen shows, as a reader does, and checks both carry the plain text. */
    static void copiesAndShares(Activity activity, View copy, View share, String plain) {
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Compared after trimming, so only leading or trailing whitespace may differ from the
        // expected plain text.
        assertEquals(plain, clipboard.getText().toString().trim());
        share.performClick();
        // Share must start a chooser wrapping a text/plain send intent whose text is the same
        // plain introduction.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertEquals(plain, sent.getStringExtra(Intent.EXTRA_TEXT).trim());
    }

    @Test
    public void scholarIntroductionShowsAndIsCopiedAndSharedAsPlainText() {
        Intent intent = new Intent().putExtra("introId", 1);
        IntroActivity activity = intro(intent, "مشہور عالم");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_scholar_image).getVisibility());
        copiesAndShares(activity, activity.findViewById(R.id.copy), activity.findViewById(R.id.share),
                "عالم دین ایک مشہور عالم اور مصنف تھے جن کی تصانیف بہت ہیں۔");
    }

    @Test
    public void departmentIntroductionShowsDepartment5035() {
        // An intent with no extras selects the department introduction.
        IntroActivity activity = intro(new Intent(), "مدارس کا انتظام");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.label_introduction).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ic_scholar_image).getVisibility());
        copiesAndShares(activity, activity.findViewById(R.id.copy), activity.findViewById(R.id.share),
                "شعبہ تعلیم مدارس کا انتظام کرتا ہے۔");
    }

    @Test
    public void introductionsAnsweredWithoutTheScholarSayNoData() throws IOException {
        // Every request gets an empty object; the requests of both activities must be answered
        // before the toasts are checked.
        AtomicInteger answered = portalAnswering("{}");
        IntroActivity scholar = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("introId", 1)).setup().get();
        IntroActivity department = Robolectric.buildActivity(IntroActivity.class, new Intent()).setup().get();
        answered(answered, 2);
        // The department screen reports the empty answer on its own, while the scholar screen says
        // no data only when copy is tapped.
        assertEquals(department.getString(R.string.no_intro_data), ShadowToast.getTextOfLatestToast());
        scholar.findViewById(R.id.copy).performClick();
        assertEquals(scholar.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndShareSayNoDataBeforeTheIntroductionLoads() {
        // With the connection gone no introduction loads, so copy and share both meet the
        // not-loaded case.
        ServiceScreenTest.loseConnection();
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("introId", 1)).setup().get();
        activity.findViewById(R.id.copy).performClick();
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.share).performClick();
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // Share must not start any activity when there is nothing to share.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
