/*
 * Drives SearchActivity under Robolectric against the portal from PortalTest. search types a query
 * and presses the button, and the tests wait on the results list before checking excerpts,
 * highlighting, the hit's detail, toasts and the PDF button. Other tests bind SearchAdapter and
 * ProductDetailAdapter directly to Gson-built models to check the excerpt window and per-row
 * binding. One test points the app at a slow portal answering malformed JSON and destroys the
 * screen before the answer, checking that the late answer does not fail.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.SearchActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ProductDetailAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.SearchAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 9: search, its excerpts, the hit's detail, and its messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchTest extends PortalTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own SearchActivity, built
     * and resumed before the test body runs.
     */
    private SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

    /**
     * Returns the results list at once; it fills only when the answer arrives on the main looper,
     * so callers wait on it.
     */
    private RecyclerView search(String query) {
        ((EditText) activity.findViewById(R.id.searchText)).setText(query);
        activity.findViewById(R.id.searchButton).performClick();
        return (RecyclerView) activity.findViewById(R.id.search_recyclerview);
    }

    private static CharSequence excerpt(RecyclerView list, int position) {
        // The row's itemView is itself the TextView; its text is returned as a CharSequence so the
        // highlight spans survive.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText();
    }

    @Test
    public void urduQueryListsTheHitHighlightedAndOpensItsDetail() {
        RecyclerView list = search("نماز");
        waitFor("the hits", () -> list.getAdapter() != null && list.getChildCount() == 1);
        Spanned text = (Spanned) excerpt(list, 0);
        // The excerpt is wrapped in three dots on each side, and the first ForegroundColorSpan
        // covers exactly the query term.
        assertEquals("...نماز کے مس...", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals("نماز", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // The hit's detail opens inside the search screen. After back, the list is looked up anew
        // rather than through list and must show the one hit again.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the detail", () -> activity.findViewById(R.id.TV_1) != null);
        assertEquals("کتاب نماز", ((TextView) activity.findViewById(R.id.TV_1)).getText().toString());
        IntroTest.copiesAndShares(activity, activity.findViewById(R.id.ic_copy), activity.findViewById(R.id.ic_share),
                "یہ کتاب نماز کے مسائل پر ہے اور اس میں نماز کے احکام تفصیل سے بیان کیے گئے ہیں۔");
        activity.onBackPressed();
        waitFor("the hit listed again", () -> activity.findViewById(R.id.search_recyclerview) != null
                && ((RecyclerView) activity.findViewById(R.id.search_recyclerview)).getChildCount() == 1);
    }

    @Test
    public void otherQueryListsHitsWithTheirOpeningWordsAndCancelEmptiesTheList() {
        RecyclerView list = search("patience");
        waitFor("the hits", () -> list.getAdapter() != null && list.getChildCount() == 2);
        // Here the excerpt is the hit's opening twenty characters, "Essays on prayer, pa". Cancel
        // empties the adapter and the field at once, with no wait.
        assertEquals("...Essays on prayer, pa...", excerpt(list, 0).toString());
        activity.findViewById(R.id.cancelButton).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.searchText)).getText().toString());
    }

    @Test
    public void emptyQueryAndNoHitSayWhy() {
        // An empty query shows text_not_found at once. A query with no hits shows result_not_found
        // only after the portal answers, so that one is waited for.
        search("");
        assertEquals(activity.getString(R.string.text_not_found), ShadowToast.getTextOfLatestToast());
        search("nothing-like-this");
        waitFor("the no-result toast", () -> activity.getString(R.string.result_not_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hitsDetailOpensItsOwnPdf() throws IOException {
        RecyclerView list = search("طہارت");
        waitFor("the hit", () -> list.getAdapter() != null && list.getChildCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the detail", () -> activity.findViewById(R.id.productdetailrecyclerview) != null
                && ((RecyclerView) activity.findViewById(R.id.productdetailrecyclerview)).getChildCount() == 1);
        View row = ((RecyclerView) activity.findViewById(R.id.productdetailrecyclerview)).getChildAt(0);
        // Storage is granted and the file made before the click, so the click finds it and
        // relabels the button Open; isFile accepts a file already present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Syed-Shah-Turab-ul-Haq/کتاب طہارت.pdf");
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        assertTrue(file.createNewFile() || file.isFile());
        Button pdf = ProductTest.views(row, Button.class, new ArrayList<>()).get(0);
        pdf.performClick();
        assertEquals("Open", pdf.getText().toString());
    }

    /** Each row of a detail list of hits shows its own hit and media. */
    @Test
    public void detailOfSeveralHitsShowsEachInItsRow() {
        String hit = "{'name': '%s', 'masters': [], 'most_view': 1, 'created_date': '2019-01-01',"
                + " 'media': {'media': true, 'attributes': [{'value': '<p>audio</p>'}]}, 'pdf': {'pdf': false}}";
        List<SearchProductModel> hits = new ArrayList<>();
        for (String name : new String[] {"کتاب اول", "کتاب دوم"}) {
            hits.add(new Gson().fromJson(String.format(hit, name), SearchProductModel.class));
        }
        // A list of SearchProductModel goes to ProductDetailAdapter, and a holder bound only at
        // position 1 must show the second hit's labelled name.
        ProductDetailAdapter adapter = new ProductDetailAdapter(RuntimeEnvironment.getApplication(), hits, true);
        ProductDetailAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 1);
        assertTrue(ProductTest.texts(row.itemView, new ArrayList<>()).contains("نام:     کتاب دوم"));
    }

    @Test
    public void searchLeftBeforeItsAnswerStaysQuiet() throws IOException {
        // The search is sent and the screen destroyed before the 200 ms answer of malformed JSON.
        // answered then waits for that answer and settles so it reaches the destroyed screen; the
        // test passes if nothing throws.
        AtomicInteger answered = portalAnswering("{");
        ActivityController<SearchActivity> left = Robolectric.buildActivity(SearchActivity.class).setup();
        ((EditText) left.get().findViewById(R.id.searchText)).setText("نماز");
        left.get().findViewById(R.id.searchButton).performClick();
        left.pause().stop().destroy();
        answered(answered, 1);
    }

    /**
     * The excerpt's window of ten characters either side of an Urdu match, at the text's edges, and
     * the opening words where the term stands only in the markup.
     */
    @Test
    public void urduExcerptIsCutInsideTheText() {
        // The expected texts fit a window from ten characters before the match's start to ten
        // after it, clamped to the text. In the first case the match starts at 10, giving
        // characters 0 to 20; in the second it starts at 15, giving 5 to the end at 19. The third
        // is shorter than the window. With the term only in a tag's attribute, the excerpt is the
        // opening twenty characters of the visible text.
        String[][] cases = {
                {"abcdefghijنماز and more words", "abcdefghijنماز and m"},
                {"some words here نماز", "ords here نماز"},
                {"نماز ok", "نماز ok"},
                {"<b title='نماز'>plain words only here</b>", "plain words only her"},
        };
        for (String[] c : cases) {
            // Each description sits inside a double-quoted JSON string, so the markup case's
            // single quotes need no escaping; every bound text must be a Spanned.
            SearchProductModel hit = new Gson().fromJson("{\"desc\": \"" + c[0] + "\"}", SearchProductModel.class);
            SearchAdapter adapter = new SearchAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(hit), "نماز");
            SearchAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals("..." + c[1] + "...", ((TextView) holder.itemView).getText().toString());
            assertTrue(((TextView) holder.itemView).getText() instanceof Spanned);
        }
    }
}
