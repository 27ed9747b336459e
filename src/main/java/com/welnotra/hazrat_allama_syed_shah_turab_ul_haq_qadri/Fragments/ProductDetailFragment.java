/*
 * Shows the details of one scholar item in a RecyclerView, with a title line and buttons to share
 * or copy its text. onCreate reads a service name, an item slug and an adapter-call mode from the
 * arguments. For modes 0 to 3, with both strings set, onCreateView calls getproductDetail. That
 * request fills the list, the title and shareDesc. shareDesc in turn controls the share and copy
 * buttons, which show a coming-soon message until it holds text. Mode 4 builds the adapter from
 * featureProductsList with a different adapter mode instead of fetching.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.HomeDetailAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ProductDetailAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.FeatureProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeLatestProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeMostViewProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductDetailModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarDetailDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarDetailModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductDetailFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Both fields stay null unless the arguments supply them, and an empty value for either skips
     * every load branch in onCreateView.
     */
    private String productslug = null;
    private String servicename = null;

    private ProductDetailAdapter adapter;
    private HomeDetailAdapter homeadapter;

    private List<ProductDetailModel> modeldetailList;
    private List<HomeLatestProduct> homelatestList;
    private HomeLatestProduct homeLatestProduct = null;
    private List<HomeMostViewProduct> homemostviewList;
    private List<HomeFeaturedProduct> homefeatureList;
    private HomeFeaturedProduct homeFeaturedProduct = null;

    /**
     * Chooses how onCreateView fills the screen: 0 to 3 fetch from the API, 4 uses
     * featureProductsList, and any other value leaves the list without an adapter.
     */
    private int adapterCall;

    private TextView TV_1;
    private ImageView ic_copy;
    private ImageView ic_share;
    /**
     * shareDesc holds the plain text of the detail once it has loaded; until then share and copy
     * only show a message.
     */
    private String shareDesc;
    private String shareName;

    private List<FeatureProduct> featureProductsList;
    private HomeMostViewProduct homeMostViewProduct = null;
    private FeatureProduct featureProduct = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt returns 0 when the key is missing, so arguments without 'adaptercall' select the
        // fetch path.
        if (getArguments() != null) {
            servicename = getArguments().getString("servicename");
            productslug = getArguments().getString("productslug");
            adapterCall = getArguments().getInt("adaptercall");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes every view already in the container before this layout is inflated for it.
        if (container != null) {
            container.removeAllViews();
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Declaration
        ic_share = view.findViewById(R.id.ic_share);
        ic_copy = view.findViewById(R.id.ic_copy);
        TV_1 = view.findViewById(R.id.TV_1); TV_1.setTypeface(CommonCalls.setTypeface(getContext(),0));
        recyclerView = view.findViewById(R.id.productdetailrecyclerview);
        // ArrayList Intilize
        modeldetailList = new ArrayList<>();
        homelatestList = new ArrayList<>();
        homemostviewList = new ArrayList<>();
        homefeatureList = new ArrayList<>();
        featureProductsList = new ArrayList<>();


        Log.e("servicename", ".." + servicename);
        Log.e("productslug", "--" + productslug);

        // RecyclerView Intilize
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // Mode 0 and modes 1 to 3 reach the same fetch, and each needs a non-empty service name
        // and slug.
        if (!TextUtils.isEmpty(servicename) && !TextUtils.isEmpty(productslug) && adapterCall == 0) {

            getproductDetail();

        } else if (!TextUtils.isEmpty(servicename) && !TextUtils.isEmpty(productslug) && (adapterCall  >= 1 && adapterCall <=3)) {

            if ((adapterCall  == 1 || adapterCall == 2 || adapterCall == 3) && !TextUtils.isEmpty(servicename) && !TextUtils.isEmpty(productslug)) {
                getproductDetail();
            }

        } else if (!TextUtils.isEmpty(servicename) && !TextUtils.isEmpty(productslug) && adapterCall == 4) {

            // The list gains an item and the title changes only when featureProduct is set;
            // otherwise the adapter is given an empty list.
            if (featureProduct != null) {
                featureProductsList.add(featureProduct);
                TV_1.setText(featureProduct.getName());
            }

            // Passes 1 as a third argument with the FeatureProduct list, unlike the fetch path,
            // which uses the two-argument constructor.
            adapter = new ProductDetailAdapter(getActivity(), featureProductsList, 1);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both buttons check shareDesc, and only a successful detail fetch fills it.
                if (!TextUtils.isEmpty(shareDesc)){
                    shareText(shareDesc);
                }else {
                    Toast.makeText(getContext(),R.string.coming_soon,Toast.LENGTH_SHORT).show();
                }
            }
        });

        ic_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(shareDesc)){
                    copyText();
                }else {
                    Toast.makeText(getContext(),R.string.coming_soon,Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }



    private void getproductDetail() {
        final Retrofit retrofit = RetrofitInitialize.getApiClient();

        APICalls apiCall = retrofit.create(APICalls.class);
        // Requests the detail for productslug under servicename; the other two arguments are fixed
        // strings passed as they stand.
        Call<ScholarDetailModel> call = apiCall.getChildDataDetail(servicename, "hazrat-allama-syed-shah-turab-ul-haq-qadri", productslug,"asdfasd");

        call.enqueue(new Callback<ScholarDetailModel>() {


            @Override
            public void onResponse(Call<ScholarDetailModel> call, Response<ScholarDetailModel> response) {
                // A fragment left before the answer came has no context to show it in.
                if (getContext() == null) {
                    return;
                }
                // An unsuccessful HTTP answer shows nothing, while an empty body or a missing
                // detail shows the no-data message.
                if (response.isSuccessful()) {

                    ScholarDetailModel scholar = response.body();
                    // Needs both the body and its detail. The detail becomes the list's single
                    // row, since the list is created fresh in each onCreateView.
                    if (scholar!= null && scholar.getScholar().getDetail()!=null) {

                        ScholarDetailDataModel scholarDetailDataModel = scholar.getScholar();
                        modeldetailList.add(scholarDetailDataModel.getDetail());

                        TV_1.setText(scholarDetailDataModel.getDetail().getName());

                        // A new adapter is built here because none is set on the fetch path until
                        // the first result arrives.
                        adapter = new ProductDetailAdapter(getActivity(), modeldetailList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // shareName comes from the outer model, and shareDesc from the detail
                        // inside it.
                        shareName = scholarDetailDataModel.getName();
                        // Decodes HTML twice: the first pass turns escaped entities into markup,
                        // the second strips that markup to plain text, e.g.
                        // "&lt;b&gt;Hi&lt;/b&gt;" becomes "Hi".
                        shareDesc = String.valueOf(Html.fromHtml(Html.fromHtml(scholarDetailDataModel.getDetail().getDesc()).toString()));

                    } else {
                        Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                    }

                }
            }

            // On a failure the screen stays empty with share and copy still unavailable.
            @Override
            public void onFailure(Call<ScholarDetailModel> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    //--------------------------ShareText-------------------------

    private void shareText(String shareString) {
        // Opens the system chooser titled 'Share' with the text as plain text, so the user picks
        // the app to send it with.
        String mimeType = "text/plain";
        String title = "Share";
        ShareCompat.IntentBuilder
                .from(getActivity())
                .setType(mimeType)
                .setChooserTitle(title)
                .setText(shareString)
                .startChooser();

    }

    //------------------------Copy Text---------------------------
    private void copyText(){

        // Reached only when shareDesc is non-empty, so the clipboard receives the plain text set
        // by the fetch.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareDesc);
        Toast.makeText(getContext(),"Copy to clipboard",Toast.LENGTH_SHORT).show();
    }

}
