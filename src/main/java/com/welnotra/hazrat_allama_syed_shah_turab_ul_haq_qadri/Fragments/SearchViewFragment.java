/*
 * Sends a typed query to a web API through Retrofit, lists the returned products and opens a
 * detail screen for the one tapped. initViews wires both icons to onClick, a radio group that
 * shows or hides the spinner layout and sets search_type, and a text watcher that shows the search
 * icon again once text is typed. A search click needs connectivity and non-empty text. It then
 * swaps the icons and calls searchData, whose callback builds a new SearchAdapter and registers
 * this fragment as its searchListener. onSearchClick passes the chosen model to
 * SearchViewDetailFragment, and cancelSearch clears both the text and the list.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.SearchAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.searchListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper.ConnectivityReceiver;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchProductModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchViewFragment extends Fragment implements View.OnClickListener, searchListener {

    private View root_view;
    private EditText et_search;
    private ImageView searchButton;
    private ImageView cancelButton;
    private RadioGroup radioGroup;
    /**
     * Set to 0 when rb_normal is checked and 1 when rb_advance is checked, by the radio group
     * listener.
     */
    private int search_type;
    private int checkedId;
    private RadioButton rb_normal;
    private RadioButton rb_advance;
    private LinearLayout linearLayout;
    private List<String> sp_list;
    private List<String> sp_sub_list;

    /**
     * Replaced with a new list on each successful response and emptied by cancelSearch.
     */
    private List<SearchProductModel> modelList;
    private RecyclerView search_recyclerview;
    private SearchAdapter searchAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root_view = inflater.inflate(R.layout.search_screen, container, false);
        initViews();
        return root_view;
    }

    private void initViews() {

        sp_list = new ArrayList<>();
        sp_sub_list = new ArrayList<>();
        modelList = new ArrayList<>();
        et_search = root_view.findViewById(R.id.searchText);
        searchButton = root_view.findViewById(R.id.searchButton);
        cancelButton = root_view.findViewById(R.id.cancelButton);
        radioGroup = root_view.findViewById(R.id.radioGroup);
        rb_normal = root_view.findViewById(R.id.rb_normal);
        rb_advance = root_view.findViewById(R.id.rb_advance);
        linearLayout = root_view.findViewById(R.id.spinners_layout);
        search_recyclerview = root_view.findViewById(R.id.search_recyclerview);
        search_recyclerview.setHasFixedSize(true);
        search_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        search_recyclerview.setAdapter(searchAdapter);

        searchButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        rb_advance.setClickable(false);
        rb_advance.setClickable(false);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Compares the group's current checked id with each button's id; when neither
                // matches, both the layout visibility and search_type stay as they were.
                if (radioGroup.getCheckedRadioButtonId() == rb_normal.getId()) {

                    linearLayout.setVisibility(View.GONE);

                    search_type = 0;

                } else if (radioGroup.getCheckedRadioButtonId() == rb_advance.getId()) {

                    linearLayout.setVisibility(View.VISIBLE);

                    search_type = 1;
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any non-empty text brings back the search icon, so editing the query after a
                // search allows a new one; clearing the text does not swap the icons back.
                if (!TextUtils.isEmpty(charSequence)) {
                    cancelButton.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {

        // One listener serves both icons, so the view id picks the action.
        switch (view.getId()) {
            case R.id.cancelButton:
                cancelSearch();
                break;
            case R.id.searchButton:
                if (ConnectivityReceiver.isConnected()) {
                    // The emptiness check uses the untrimmed text, so "  " passes here and reaches
                    // searchData as "".
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        // The icons swap before the request is sent, so cancel is already
                        // available while waiting for the answer.
                        searchButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        searchData(et_search.getText().toString().trim());
                    } else {
                        Toast.makeText(getContext(), R.string.text_not_found, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void cancelSearch() {

        et_search.setText("");
        cancelButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        modelList.clear();
        // A fresh adapter with an empty list and an empty query blanks the recycler; no item
        // listener is set on it.
        search_recyclerview.setAdapter(new SearchAdapter(getContext(), modelList,""));
    }

    private void searchData(String searchString) {

        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCalls = retrofit.create(APICalls.class);
        // The query goes out with two fixed strings. enqueue runs the call asynchronously, and
        // Retrofit on Android delivers the callbacks on the main thread.
        Call<SearchModel> call = apiCalls.searchfromWeb(searchString, "hazrat-allama-syed-shah-turab-ul-haq-qadri", "asdfasd");
        call.enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                // A fragment left before the answer came has no context to show it in.
                if (getContext() == null) {
                    return;
                }

                // Unsuccessful responses fall through silently: no toast, and the list on screen
                // is left unchanged.
                if (response.isSuccessful()) {

                    // A new list per response keeps earlier results from being merged with these.
                    modelList = new ArrayList<>();

                    Log.e("PRODUCT-SIZE", String.valueOf(response.body().getScholar().getProducts().size()));

                    // With zero products only the toast appears; the recycler keeps whatever
                    // adapter it had, so the previous results stay visible.
                    if (response.body().getScholar().getProducts().size() == 0) {
                        Toast.makeText(getContext(), R.string.result_not_found, Toast.LENGTH_SHORT).show();
                    } else if (response.body().getScholar().getProducts().size() > 0) {
                        modelList.addAll(response.body().getScholar().getProducts());
                        // The adapter gets the query string as well as the results.
                        searchAdapter = new SearchAdapter(getContext(), modelList, searchString);
                        search_recyclerview.setAdapter(searchAdapter);
                        // Registers this fragment so that tapping a row calls onSearchClick with
                        // that row's model.
                        searchAdapter.setItemCickListener(SearchViewFragment.this);
                    } else {
                        Toast.makeText(getContext(), R.string.result_not_found, Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                // Same guard as in onResponse: without a context the toast cannot be shown.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "In failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSearchClick(SearchProductModel searchProductModel) {
        // SearchViewDetailFragment.onCreate reads the model back under this same key.
        Bundle b = new Bundle();
        b.putParcelable("searchDataModel",searchProductModel);
        SearchViewDetailFragment searchViewDetailFragment = new SearchViewDetailFragment();
        searchViewDetailFragment.setArguments(b);
        // replace swaps out the content of search_container, and addToBackStack lets the back
        // button return to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.search_container, searchViewDetailFragment)
                .addToBackStack(null)
                .commit();
    }
}
