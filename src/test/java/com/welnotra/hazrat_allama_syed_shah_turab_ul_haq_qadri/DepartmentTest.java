/*
 * Drives DepartmentActivity under Robolectric with the portal setup inherited from PortalTest.
 * Each test waits for a four-row department list, then taps rows to check the detail screen, going
 * back, the no-data toasts, and screens left before their answer arrives.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.DepartmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 8: the departments, each opening its name and description. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentTest extends PortalTest {

    private DepartmentActivity activity;

    private RecyclerView departments() {
        // JUnit makes a new test instance per test, so each test builds its own activity on first
        // use and reuses it afterwards.
        if (activity == null) {
            activity = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        }
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.depart_recyclerview);
        waitFor("the departments", () -> list != null && list.isAttachedToWindow() && list.getChildCount() == 4);
        return list;
    }

    private String name(int position) {
        // Each row's item view is itself the TextView that holds the department name.
        return ((TextView) departments().findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void departmentOpensItsDescriptionAndBackReturnsToTheList() {
        assertEquals("شعبہ تعلیم", name(0));
        assertEquals("Library", name(3));
        departments().findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the description", () -> activity.findViewById(R.id.t_depart_desc) != null
                && ((TextView) activity.findViewById(R.id.t_depart_desc)).getText().toString().contains("کتابوں کی اشاعت"));
        assertEquals("شعبہ نشر و اشاعت", ((TextView) activity.findViewById(R.id.t_depart_name)).getText().toString());
        // Back must pop the detail, leaving the list's first row intact and the description view
        // gone.
        activity.onBackPressed();
        assertEquals("شعبہ تعلیم", name(0));
        assertNull(activity.findViewById(R.id.t_depart_desc));
    }

    @Test
    public void departmentScreensLeftBeforeTheirAnswerStayQuiet() throws IOException {
        departments();
        // From here every portal request gets an empty scholar and menu; the counter must reach 2
        // after the click and back press, then 3 once a second activity has been built and torn
        // down.
        AtomicInteger answered = portalAnswering("{\"scholar\": {}, \"menu\": []}");
        departments().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        answered(answered, 2);
        Robolectric.buildActivity(DepartmentActivity.class).setup().pause().stop().destroy();
        answered(answered, 3);
    }

    @Test
    public void departmentWithoutIdOrDescriptionSaysNoData() {
        // Row 3 has no id, so the toast appears at once and no detail fragment joins the list
        // fragment.
        departments().findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(activity.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        ShadowToast.reset();
        // Row 2 has an id but no description, so its screen opens with the name and the toast
        // comes only after the answer.
        departments().findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("the no-data toast", () -> activity.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("شعبہ خدمت", ((TextView) activity.findViewById(R.id.t_depart_name)).getText().toString());
    }
}
