/*
 * Shows one search result handed in through the fragment arguments. onCreate reads the model, and
 * onCreateView inflates the layout and calls initViews. initViews finds the views and calls
 * setUpSearchDetails, which puts the model in a one-item list for the recycler, sets the title and
 * derives the plain-text shareDesc. The share and copy icons both read shareDesc; when it is empty
 * they show a no-data toast instead.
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

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.ProductDetailAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchProductModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

public class SearchViewDetailFragment extends Fragment
{
    private View root_view;
    private TextView TV_1;
    private RecyclerView recyclerView;
    private List<SearchProductModel> modeldetailList;
    private ProductDetailAdapter adapter;
    private SearchProductModel searchProductModel;
    private ImageView ic_share;
    private ImageView ic_copy;
    private String shareName,shareDesc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one SearchViewFragment.onSearchClick uses when it builds this
            // fragment's bundle.
            searchProductModel = getArguments().getParcelable("searchDataModel");
            Log.e("Desc",searchProductModel.getDesc());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        root_view = inflater.inflate(R.layout.fragment_search_view_detail, container, false);
        initViews();
        return root_view;
    }

    private void initViews()
    {
        // This list only ever holds the single model from the arguments, so the recycler shows
        // exactly one row.
        modeldetailList = new ArrayList<>();
        TV_1 = root_view.findViewById(R.id.TV_1);
        TV_1.setTypeface(CommonCalls.setTypeface(getContext(), 0));
        recyclerView = root_view.findViewById(R.id.productdetailrecyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ic_share = root_view.findViewById(R.id.ic_share);
        ic_copy = root_view.findViewById(R.id.ic_copy);

        // Must run after the view lookups above, because it writes into TV_1 and sets the
        // recycler's adapter.
        setUpSearchDetails();

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("shareName",shareName);
                Log.e("shareDesc",shareDesc);
                // TextUtils.isEmpty is true for both null and "", so neither kind of description
                // reaches the share chooser.
                if (!TextUtils.isEmpty(shareDesc)) {
                    shareText(shareDesc);
                } else {
                    Toast.makeText(getContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ic_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(shareDesc)) {
                    copyText();
                } else {
                    Toast.makeText(getContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills the title, the one-row list and the share fields from searchProductModel. The double
     * decode turns "&lt;b&gt;Hi&lt;/b&gt;" into "<b>Hi</b>" on the first pass and "Hi" on the
     * second.
     */
    private void setUpSearchDetails()
    {
        modeldetailList.add(searchProductModel);
        TV_1.setText(searchProductModel.getName());

        adapter = new ProductDetailAdapter(getActivity(), modeldetailList, true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // shareName is only written to the log by the share listener; what is shared and copied is
        // shareDesc.
        shareName = searchProductModel.getName();
        // The description holds escaped HTML: decode the entities first, then strip the markup
        shareDesc = String.valueOf(Html.fromHtml(Html.fromHtml(searchProductModel.getDesc()).toString()));
    }

    private void shareText(String shareString)
    {
        // Plain-text MIME type, so the chooser lists apps that accept text.
        String mimeType = "text/plain";
        String title = "Share";
        ShareCompat.IntentBuilder.from(getActivity())
                .setType(mimeType)
                .setChooserTitle(title)
                .setText(shareString)
                .startChooser();
    }

    /**
     * Copies the field shareDesc, not a parameter; the copy listener has already checked that it
     * is not empty.
     */
    private void copyText()
    {
        //Copy to ClipBoard
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareDesc);

        Toast.makeText(getContext(), "Copy to clipboard", Toast.LENGTH_SHORT).show();
    }
}
