/*
 * Lists departments and opens one on tap. onCreateView inflates the layout, and initViews sets up
 * a vertical list before fetching the departments. A successful, non-empty answer becomes a
 * DepartmentAdapter whose click listener is this fragment. ondepartClick packs the id and name
 * into the arguments DepartmentDetail reads and swaps that fragment into the department container,
 * pushing the change onto the back stack.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters.DepartmentAdapter;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.departListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentsModels.DepartmentResponse;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DepartmentFragment extends Fragment implements departListener {

    private View root_view;
    private RecyclerView depart_recyclerview;
    private DepartmentAdapter departmentAdapter;
    private TextView label_depart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_department, container, false);
        initViews();
        return root_view;
    }

    private void initViews() {
        label_depart = root_view.findViewById(R.id.label_depart);

        depart_recyclerview = root_view.findViewById(R.id.depart_recyclerview);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        depart_recyclerview.setHasFixedSize(true);
        depart_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        setUpDepartments();
    }

    private void setUpDepartments() {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        // Uses the key-only getDepartments overload, which calls the department-list endpoint
        // rather than the home one.
        Call<DepartmentResponse> call = retrofit.create(APICalls.class).getDepartments("API_KEY_PLACEHOLDER");
        call.enqueue(new Callback<DepartmentResponse>() {
            @Override
            public void onResponse(Call<DepartmentResponse> call, Response<DepartmentResponse> response) {
                // A fragment left before the answer came has no context to show it in.
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()){
                    // An empty menu list shows the no-data toast and leaves the list without an
                    // adapter.
                    if (response.body().getMenu().size() > 0){
                        departmentAdapter = new DepartmentAdapter(getContext(),response.body().getMenu());
                        depart_recyclerview.setAdapter(departmentAdapter);
                        // Registers this fragment so that taps in the adapter reach ondepartClick.
                        departmentAdapter.setItemClickListener(DepartmentFragment.this);
                    }else {
                        Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // An HTTP error status shows the response's status message rather than the
                    // no-data string.
                    Toast.makeText(getContext(),response.message(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DepartmentResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void ondepartClick(int departId,String departName) {
        Bundle b = new Bundle();
        // These keys must match the ones DepartmentDetail.onCreate reads, or it falls back to id 0
        // and no name.
        b.putInt("departmentId",departId);
        b.putString("departmentName",departName);

        Fragment fragment = new DepartmentDetail();
        fragment.setArguments(b);
        // Replacing the fragment inside department_container and adding the change to the back
        // stack lets the back button return to this list. Its view is then rebuilt, so
        // onCreateView runs again and fetches the departments anew.
        getFragmentManager().beginTransaction().replace(R.id.department_container,fragment).addToBackStack(null).commit();
    }
}
