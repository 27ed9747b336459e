/*
 * Shows a scholar's related list in a RecyclerView, fetched from the API one page at a time, with
 * an HTML detail block above it. newInstance stores a page number and a menu slug in the
 * arguments, and onCreate reads them back. onCreateView builds the views through initViews, which
 * asks for the first page at offset 0 when the slug is set. A scroll listener asks for the next
 * page each time a drag reaches the last item, using the number of items already loaded as the
 * offset, and isLoading keeps two requests from running at once. Tapping a row opens
 * ProductDetailFragment in place of this screen.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.PersonalityAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.ProductListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.Constants;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.PersonalityModels.ScolarPersonality;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.PersonalityModels.ScolarRelatedList;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PersonalityFragment extends Fragment implements ProductListener {
    private static final String ARG_PAGE = "ARG_PAGE";
    public static final String MENU_SLUG = "MENU_SLUG";
    private LinearLayoutManager manager;
    private List<ScolarRelatedList> personalities;
    private PersonalityAdapter personalityAdapter;
    private RecyclerView peronality_recyclerview;
    private RelativeLayout R2;
    private HtmlTextView t_textview;
    /**
     * Set when the user starts a drag and cleared once the end-of-list check fires, so one drag
     * leads to at most one page request.
     */
    private boolean isScrolling = false;
    /** True while a page is being fetched, so that a second drag does not ask for it again. */
    private boolean isLoading = false;
    private int currentItems;
    private int totalItems;
    private int scrollOutItems;
    /**
     * Holds the start position of the next page; every scroll event refreshes it from the
     * adapter's item count.
     */
    private int offset = 0;

    private int mPage;
    private String mSlug;
    private View root_view;

    /**
     * Puts the page number and the menu slug into the arguments, so they are still there when the
     * system re-creates the fragment.
     */
    public static PersonalityFragment newInstance(int page, String menu_slug) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        Log.e("MenuSLug", menu_slug);
        args.putString(MENU_SLUG, menu_slug);
        PersonalityFragment fragment = new PersonalityFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mSlug stays null, and initViews then fetches nothing.
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
            mSlug = getArguments().getString(MENU_SLUG);

            Log.e("MenuSLug---", mSlug);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // root_view must be set before initViews runs, because every view lookup there goes
        // through it.
        root_view = inflater.inflate(R.layout.personality_screen, container, false);
        initViews();
        return root_view;
    }

    private void initViews() {
        //---------------------Declaration---------------

        personalities = new ArrayList<>();
        t_textview = root_view.findViewById(R.id.t_textview);
        t_textview.setTypeface(CommonCalls.setTypeface(getContext(),0));
        manager = new LinearLayoutManager(getContext());
        R2 = root_view.findViewById(R.id.R2);

        //-----------------RecyclerView---------------------

        peronality_recyclerview = root_view.findViewById(R.id.personality_recyclerview);
        // Tells the RecyclerView that changes to its items do not change its own size, so it need
        // not remeasure itself when rows are added.
        peronality_recyclerview.setHasFixedSize(true);
        peronality_recyclerview.setLayoutManager(manager);

        //----------------Data Loading--------------------

        if (!TextUtils.isEmpty(mSlug)){
            // The list must exist before this call because the response appends to it. The request
            // is asynchronous and Retrofit delivers its callback on the main thread after
            // initViews returns, so the adapter built below is ready by the time rows arrive.
            getPersonalityDetail(0);
        }



        //-----------------Adapter-------------------

        personalityAdapter = new PersonalityAdapter(getContext(), personalities);
        peronality_recyclerview.setAdapter(personalityAdapter);

        //------------------------addOnScrollListener----------------------------

        peronality_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the value 1, the same as RecyclerView's
                // dragging state, so this fires when a finger drag begins. A scroll that does not
                // begin with a drag leaves the flag unset.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // childCount is the number of attached rows and the first visible position is the
                // index of the top one, so their sum equals the item count once the last item is
                // on screen. For example, 4 attached rows starting at position 2 of 6 items gives
                // 6.
                currentItems = manager.getChildCount();
                totalItems   = manager.getItemCount();
                scrollOutItems = manager.findFirstVisibleItemPosition();

                // The next offset is the loaded count, e.g. 6 items loaded gives offset 6, so the
                // request starts after the last item already shown.
                offset = totalItems;

                // Clearing the flag here means the next request needs a fresh drag to the end.
                if(isScrolling && (currentItems + scrollOutItems == totalItems)){
                    isScrolling = false;

                    // With no item loaded the offset is 0 and no further page is asked for.
                    if (offset>0 && !isLoading){

                        Log.e("Offset",String.valueOf(offset));

                        getPersonalityDetail(offset);

                    }

                }

            }
        });

    }

    //--------------API Call----------------------------
    private void getPersonalityDetail(final int offset) {

        final Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        // Asks the 'scholar' service for the page that starts at the given offset under the menu
        // slug; the count of 6 and the other strings are fixed values passed as they stand.
        Call<ScolarPersonality> call = apiCall.getPersonalityDetail("scholar", "hazrat-allama-syed-shah-turab-ul-haq-qadri", 6, offset, mSlug,"asdfasd");

        // Set before enqueue and cleared in both callbacks, so the scroll listener does not ask
        // for a page while another is still pending.
        isLoading = true;
        call.enqueue(new Callback<ScolarPersonality>() {
            @Override
            public void onResponse(Call<ScolarPersonality> call, final Response<ScolarPersonality> response) {
                // Cleared before any check, so an empty, failed or unsuccessful answer still lets
                // the next drag try again at the same offset.
                isLoading = false;
                if (response.isSuccessful()) {

                    ScolarPersonality scolarPersonality = response.body();
                    if (scolarPersonality != null) {

                        // An empty page leaves both the list and the next offset unchanged. The
                        // click listener is set again with each page that has rows.
                        if (scolarPersonality.getScholarRelated().getRelatedList().size() > 0) {
                          personalities.addAll(response.body().getScholarRelated().getRelatedList());
                          personalityAdapter.notifyDataSetChanged();
                          personalityAdapter.setItemClickListener(PersonalityFragment.this);
                        }

                        // The detail block is shown when the HTML text is non-empty, and hidden
                        // when the text is empty but rows arrived. When both are empty, the block
                        // keeps whatever visibility it had.
                        if (!TextUtils.isEmpty(scolarPersonality.getScholarRelated().getRelatedDetail())) {
                            R2.setVisibility(View.VISIBLE);
                            t_textview.setHtml(scolarPersonality.getScholarRelated().getRelatedDetail());
                        } else if (TextUtils.isEmpty(scolarPersonality.getScholarRelated().getRelatedDetail()) && scolarPersonality.getScholarRelated().getRelatedList().size() > 0) {
                            R2.setVisibility(View.GONE);
                        }
                    }
                } else if (getContext() != null) {
                    // getContext() is null once the fragment is detached, so a late response after
                    // leaving the screen is not shown.
                    Toast.makeText(getContext(),response.message(),Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ScolarPersonality> call, Throwable t) {
                isLoading = false;
                if (getContext() != null) {
                    Toast.makeText(getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    @Override
    public void onClick(View view, String slug) {

        // Sets the shared back-stack flag, then resets the counter and adds 3, so the counter ends
        // at 3 before the screen switches.
        Constants.back_stack = true;
        Constants.back_stack_counter = 0;
        Constants.back_stack_counter = Constants.back_stack_counter+3;

        // adaptercall 0 makes ProductDetailFragment fetch the detail for the tapped slug from the
        // 'scholar' service.
        Bundle bundle = new Bundle();
        bundle.putString("servicename","scholar");
        bundle.putString("productslug",slug);
        bundle.putInt("adaptercall",0);

        ProductDetailFragment productFragment = new ProductDetailFragment();
        productFragment.setArguments(bundle);

        // Swaps this fragment for the detail screen inside R.id.container.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();

    }
}
