/*
 * Lists the products the API returns for the "featured" argument, page by page, for the parameter
 * chosen in ProductActivity. Its public static service_name also decides, for the favourite and
 * latest fragments too, whether products show as a grid. initViews chooses the layout, fetches
 * offset 0 and adds a scroll listener that calls getHomeData again once a drag reaches the final
 * item while no request is in flight. Results go into one list that the adapter reads; the adapter
 * is attached with the first non-empty page. Tapping a product reaches onProductClick, which opens
 * ProductDetailFragment with that product.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ProductActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ProductPaginatedAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.newHomeListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.Constants;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels.ProductDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels.ProductScholarDetailModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels.ProductScholarModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FeatureFragment extends Fragment implements newHomeListener {

    /**
     * Compared with ProductActivity.parameterName by all three fragments here to choose the
     * three-column grid and adapter mode 1. Because the field is public, static and not final,
     * reassigning it changes that choice in all of them.
     */
    public static String service_name = "تصاویر";
    private ProgressBar progressBar;
    private RecyclerView feature_recyclerview;
    private View root_view;
    private ProductPaginatedAdapter homeAdapter;
    private List<ProductDataModel> homefeatureList;
    private LinearLayoutManager linearManager;
    private GridLayoutManager gridManager;
    /**
     * Turns true when a finger drag begins and false once the end check fires, so each drag can
     * issue no more than one request.
     */
    private boolean isScrolling = false;
    /** True while a page is being fetched, so that a second drag does not ask for it again. */
    private boolean isLoading = false;
    /**
     * The layout manager's visible count, first visible position and total count, copied on each
     * onScrolled, plus the offset for the next request. offset starts at 0 explicitly; the others
     * take Java's default of 0.
     */
    private int currentItems, scrollOutItems, totalItems, offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.feature_screen, container, false);
        initViews();

        return root_view;
    }

    private void initViews() {

        progressBar = root_view.findViewById(R.id.loader_service);
        homefeatureList = new ArrayList<>();
        feature_recyclerview = root_view.findViewById(R.id.feature_recyclerview);
        // With a fixed size, RecyclerView skips re-laying out itself when the adapter's contents
        // change.
        feature_recyclerview.setHasFixedSize(true);

        // Logs the parameter name that the comparison below uses to pick the layout.
        Log.e("ServiceName", ProductActivity.parameterName);
        // Only the manager for the chosen branch is created; the other stays null. onScrolled
        // repeats the same test, so the two branches must stay in step.
        if (ProductActivity.parameterName.equals(service_name)) {
            gridManager = new GridLayoutManager(getContext(), 3);
            feature_recyclerview.setLayoutManager(gridManager);
        } else {
            linearManager = new LinearLayoutManager(getContext());
            feature_recyclerview.setLayoutManager(linearManager);
        }

        // The opening request uses offset 0. Later requests come only from the listener and always
        // use a positive offset.
        getHomeData(0);

        feature_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A finger drag is the only thing that arms the check. Scrolling that starts in
                // any other way does not set the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (ProductActivity.parameterName.equals(service_name)) {
                    currentItems = gridManager.getChildCount();
                    totalItems = gridManager.getItemCount();
                    scrollOutItems = gridManager.findFirstVisibleItemPosition();
                } else {
                    currentItems = linearManager.getChildCount();
                    totalItems = linearManager.getItemCount();
                    scrollOutItems = linearManager.findFirstVisibleItemPosition();
                }

                // The next offset is the item count, so with 20 items loaded the request starts at
                // offset 20.
                offset = totalItems;

                // Fires when the visible children end at the last item. For example, 20 items with
                // 5 visible from position 15 gives 5 + 15 = 20, so the request asks from offset
                // 20.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    // Reset at once, so more scroll events in the same gesture do not ask for the
                    // page again.
                    isScrolling = false;

                    // With no item loaded, offset is 0 and no further page is requested.
                    if (offset > 0 && !isLoading) {
                        Log.e("Offset", String.valueOf(offset));
                        getHomeData(offset);
                    }
                }
            }
        });
    }

    /**
     * Creates a Retrofit service, then queues the call. The callbacks run after this method
     * returns, on the main thread as Retrofit arranges on Android.
     */
    public void getHomeData(int offset) {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        // Asks for 10 products from offset with the "featured" argument; the other two fragments
        // make the same call with their own argument.
        Call<ProductScholarModel> call = apiCall.getServiceHomeMultiData(ProductActivity.parameter, "example-scholar", 10, offset, "featured", "asdfasd");
        // Raised before the call is queued and lowered in both onResponse and onFailure, so it
        // never stays set after a call ends.
        isLoading = true;
        call.enqueue(new Callback<ProductScholarModel>() {
            @Override
            public void onResponse(Call<ProductScholarModel> call, Response<ProductScholarModel> response) {
                isLoading = false;
                // Unsuccessful responses leave the loader visible and the list unchanged.
                if (response.isSuccessful()) {
                    ProductScholarModel homeScholarModel = response.body();
                    ProductScholarDetailModel homeScholarDataModel = homeScholarModel.getScholar();
                    // Hidden for every successful reply, including one with no products.
                    progressBar.setVisibility(View.GONE);
                    // With zero products nothing is added or redrawn, and the same offset is asked
                    // for again on the next drag to the end.
                    if (homeScholarDataModel.getProducts().size() > 0) {
                        homefeatureList.addAll(homeScholarDataModel.getProducts());
                        // The adapter is set with the first page; later pages join its list, so the
                        // list keeps its place.
                        if (feature_recyclerview.getAdapter() == null) {
                            if (ProductActivity.parameterName.equals(service_name)) {
                                // Mode 1 goes with the grid layout and mode 0 with the list,
                                // matching the choice in initViews.
                                homeAdapter = new ProductPaginatedAdapter(getContext(), homefeatureList, 1);
                            } else {
                                homeAdapter = new ProductPaginatedAdapter(getContext(), homefeatureList, 0);
                            }
                            feature_recyclerview.setAdapter(homeAdapter);
                        }
                        homeAdapter.notifyDataSetChanged();
                        // Repeated on every non-empty page; it always registers this fragment,
                        // whose onProductClick handles taps.
                        homeAdapter.setItemClickListener(FeatureFragment.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductScholarModel> call, Throwable t) {
                isLoading = false;
                // After detachment getContext() returns null, so the loader and toast are left
                // alone in that case.
                if (getContext() != null) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onProductClick(ProductDataModel productDataModel) {
        // Each tap leaves back_stack true and back_stack_counter at 3, since it is reset to 0 and
        // then raised by 3.
        Constants.back_stack = true;
        Constants.back_stack_counter = 0;
        Constants.back_stack_counter = Constants.back_stack_counter + 3;

        Bundle bundle = new Bundle();
        bundle.putString("servicename", ProductActivity.parameter);
        bundle.putString("productslug", productDataModel.getSlug());
        // adaptercall 3 and the "homeFeaturedProduct" key identify this list as the source; the
        // favourite and latest fragments pass 2 and 1 under other keys.
        bundle.putInt("adaptercall", 3);
        bundle.putParcelable("homeFeaturedProduct", productDataModel);

        ProductDetailFragment productFragment = new ProductDetailFragment();
        productFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The transaction replaces whatever occupies R.id.container and commits it without
        // addToBackStack.
        transaction.replace(R.id.container, productFragment).commit();
    }

    /**
     * Implemented by the activity that hosts this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
