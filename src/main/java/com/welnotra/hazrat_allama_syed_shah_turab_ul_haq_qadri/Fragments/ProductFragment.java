/*
 * Lists the products of one child group of a service in a two-column grid, loaded from the API one
 * page at a time. onCreate reads the service, slug, names and banner from the arguments.
 * onCreateView sets the header and, when the service and slug are both set, requests the first
 * page at offset 0. It also installs a scroll listener that asks for the next page each time a
 * drag reaches the last item. getDataWithSlug appends each page to modelList, which the adapter
 * shares, and isLoading keeps requests from overlapping. Tapping an item replaces this screen's
 * layout with ProductDetailFragment for that item.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ProductAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.ProductListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.Constants;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductFragment extends Fragment implements ProductListener {

    private static final String TAG = "PRODUCT_FRAGMENT";
    String servicename;
    String slug;
    String childname;
    String groupName;
    String name;
    String banner;
    TextView P_T1;
    TextView P_T2;
    ImageView bannerImg;
    RecyclerView recyclerView;
    GridLayoutManager manager;
    ProductAdapter productAdapter;
    List<ProductModel> modelList;
    ProgressBar progressBar;
    int currentItems;
    int scrollOutItems;
    int totalItems;
    int offset = 0;
    boolean isScrolling = false;
    /** True while a page is being fetched, so that a second drag does not ask for it again. */
    boolean isLoading = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the container's current views before this layout is inflated for it.
        if (container != null) {
            container.removeAllViews();
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product, container, false);

        recyclerView = view.findViewById(R.id.product_recyclerview);
        P_T1 = view.findViewById(R.id.P_T1);
        P_T2 = view.findViewById(R.id.P_T2);
        bannerImg = view.findViewById(R.id.bannerImg);

        // Created before the first request because the response appends to it. The adapter below
        // shares the same list and is in place before the main-thread callback runs.
        modelList = new ArrayList<>();
        // Both strings are needed to build the request; without them the grid stays empty and the
        // header keeps the layout's own text.
        if (!TextUtils.isEmpty(servicename) && !TextUtils.isEmpty(slug)) {
            getDataWithSlug(0);

            P_T1.setTypeface(CommonCalls.setTypeface(getContext(),0));
            P_T1.setGravity(Gravity.RIGHT);
            // The header reads as the group name followed by ' : ' and then the child name, both
            // right-aligned, e.g. 'Books : ' beside 'Poetry'.
            P_T1.setText(groupName + " : ");
            P_T2.setTypeface(CommonCalls.setTypeface(getContext(),0));
            P_T2.setGravity(Gravity.RIGHT);
            P_T2.setText(childname);
        }

        // Opened from the drawer header: the scholar's name over the banner.
        if (!TextUtils.isEmpty(name)) {
            // A set name replaces P_T1's text, including any group header written above.
            P_T1.setText(name);
            bannerImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(banner).into(bannerImg);
        }

        // Uses two columns per row. The end-of-list check below still works because it counts
        // items, not rows: 9 items with the first visible at 4 and 5 attached gives 9.
        manager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(manager);

        productAdapter = new ProductAdapter(getActivity(), modelList);
        recyclerView.setAdapter(productAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a finger drag arms the end-of-list check; a scroll that does not begin with
                // a drag leaves it unarmed.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItems = manager.getChildCount();
                totalItems   = manager.getItemCount();
                scrollOutItems = manager.findFirstVisibleItemPosition();

                // The next offset is the loaded count, e.g. 9 loaded gives offset 9, so the request
                // starts after the last item already shown.
                offset = totalItems;

               // Reset before the request so that one drag cannot ask twice; isLoading also blocks
               // a new drag while a page is pending.
               if(isScrolling && (currentItems + scrollOutItems == totalItems)){
                   isScrolling = false;
                   if (offset>0 && !isLoading){
                                getDataWithSlug(offset);
                   }
               }

            }
        });


        return view;
    }

    private void getDataWithSlug(final int offset) {

        final Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        // Asks for 9 products starting at the given offset, passing 'latest', the slug and fixed
        // strings as they stand.
        Call<ScholarModel> call = apiCall.getChildData(servicename, "hazrat-allama-syed-shah-turab-ul-haq-qadri", 9,offset, "latest",slug,"asdfasd");

        isLoading = true;
        call.enqueue(new Callback<ScholarModel>() {
            @Override
            public void onResponse(Call<ScholarModel> call, final Response<ScholarModel> response) {
                // Cleared first, so any answer, even an empty or unsuccessful one, lets the next
                // drag try again.
                isLoading = false;

                if (response.isSuccessful()) {


                    ScholarModel scholarModel = response.body();
                    // A null body or a null scholar leaves the list unchanged instead of throwing.
                    ScholarDataModel scholarDataModel = scholarModel != null ? scholarModel.getScholar() : null;
                    if (scholarDataModel != null && scholarDataModel.getProducts().size() > 0) {

                        modelList.addAll(scholarDataModel.getProducts());
                        productAdapter.notifyDataSetChanged();
                        // The listener is set again with each page that has items.
                        productAdapter.setItemClickListener(ProductFragment.this);

                    }
                }

            }

            @Override
            public void onFailure(Call<ScholarModel> call, Throwable t) {
                isLoading = false;
                // getContext() is null after detach, so a late failure is not shown.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Runs before onCreateView, so these fields are in place when the view is built and the first
     * page is requested.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            servicename = getArguments().getString("servicename");
            slug = getArguments().getString("slug");
            childname = getArguments().getString("childname");
            groupName = getArguments().getString("groupName");
            name = getArguments().getString("name");
            banner = getArguments().getString("banner");

        }


    }

    @Override
    public void onClick(View view, String slug) {

        Constants.back_stack = true;
        // Adds 1 to whatever the shared counter holds, unlike PersonalityFragment, which sets it
        // to 3.
        Constants.back_stack_counter++;

        Bundle bundle = new Bundle();
        // The detail screen fetches with this fragment's service name and the tapped item's slug;
        // adaptercall 0 selects that fetch path.
        bundle.putString("servicename",servicename);
        bundle.putString("productslug",slug);
        bundle.putInt("adaptercall",0);

        ProductDetailFragment productFragment = new ProductDetailFragment();
        productFragment.setArguments(bundle);

        // Swaps the detail screen in inside R.id.productFragmentLayout, not R.id.container as
        // PersonalityFragment does.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.productFragmentLayout, productFragment).commit();
    }
}
