/*
 * Shows one department's name and HTML description. onCreate reads the id and name that
 * DepartmentFragment supplies under departmentId and departmentName. onCreateView inflates the
 * layout, and initViews binds the two text views, sets their typeface and starts the request. When
 * the answer comes, the callback fills the views or shows a no-data toast.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentDetailModels.DepartmentScholar;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DepartmentDetail extends Fragment {

    private int departId;
    private String departName;
    private View root_view;
    private HtmlTextView t_depart_desc;
    private TextView t_depart_name;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, departId stays 0 and departName stays null, and the request is still
        // sent with id 0.
        if (getArguments() != null) {
            departId = getArguments().getInt("departmentId");
            departName = getArguments().getString("departmentName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.department_detail, container, false);
        initViews();
        return root_view;
    }

    private void initViews() {
        t_depart_name = root_view.findViewById(R.id.t_depart_name);
        t_depart_desc = root_view.findViewById(R.id.t_depart_desc);

        t_depart_name.setTypeface(CommonCalls.setTypeface(getContext(), 0));
        t_depart_desc.setTypeface(CommonCalls.setTypeface(getContext(), 0));

        // Runs last, after both views are bound, because the callback writes into them.
        getDepartmentDetails();
    }

    private void getDepartmentDetails() {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        // Asks the product-detail endpoint with service departments and the id from the arguments.
        // enqueue runs the request off the main thread and delivers the result to the callbacks on
        // the main thread.
        Call<DepartmentScholar> call = apiCall.getDepartmentsDetail("departments",departId,"API_KEY_PLACEHOLDER");
        call.enqueue(new Callback<DepartmentScholar>() {
            @Override
            public void onResponse(Call<DepartmentScholar> call, Response<DepartmentScholar> response) {
                // A fragment left before the answer came has no context to show it in.
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()){
                    // The name comes from the arguments, not the response, so it is set on any
                    // successful answer, even one without a description.
                    t_depart_name.setText(departName);

                    if (response.body().getScholar().getDetail() != null){
                        // The description is parsed as HTML only to test whether any text is left
                        // once the markup is stripped; setHtml renders the raw string, markup
                        // included.
                        if (!TextUtils.isEmpty(Html.fromHtml(response.body().getScholar().getDetail().getDesc()).toString())){
                            t_depart_desc.setHtml(String.valueOf(response.body().getScholar().getDetail().getDesc()));
                        }else {
                            Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DepartmentScholar> call, Throwable t) {
                // A network failure or an unparsable body ends in the same no-data toast, as long
                // as the fragment is still attached.
                if (getContext() != null) {
                    Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
