/*
 * Shows department records as RecyclerView rows, each displaying the record's name in a typeface
 * from CommonCalls. The list passed to the constructor is stored as given, and each row reads from
 * it by position. A listener set through setItemClickListener receives the tapped record's product
 * id, parsed to an int, along with its name. Records with an empty product id show a short toast
 * instead. Taps do nothing while no listener is set.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.departListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentsModels.DepartmentData;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {

    /**
     * Kept by reference, so later changes to this list appear only after the adapter is notified.
     */
    private List<DepartmentData> departmentDataList;
    private Context context;
    private departListener departlistener;

    public DepartmentAdapter(Context context, List<DepartmentData> departmentDataList){
        this.context = context;
        this.departmentDataList = departmentDataList;
    }

    @NonNull
    @Override
    public DepartmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.depart_item_layout, parent, false);
        return new DepartmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.depart_name.setText(this.departmentDataList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // This equals the list size, so an empty list yields zero rows.
        return departmentDataList.size() > 0 ? departmentDataList.size() : 0 ;
    }

    public void setItemClickListener(departListener departlistener){
        this.departlistener = departlistener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView depart_name;

        public ViewHolder(View itemView) {
            super(itemView);

            depart_name = itemView.findViewById(R.id.depart_name);
            // The typeface is set once when the holder is created, since binding only changes the
            // text.
            depart_name.setTypeface(CommonCalls.setTypeface(context, 0));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position check keeps get() from running with NO_POSITION (-1) after an item was
            // removed or during pending updates.
            if(departlistener!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                if(!TextUtils.isEmpty(departmentDataList.get(getAdapterPosition()).getProductId())){
                    // The product id must be a decimal integer string; for example, "42" is passed
                    // as 42.
                    departlistener.ondepartClick(Integer.parseInt(departmentDataList.get(getAdapterPosition()).getProductId()), departmentDataList.get(getAdapterPosition()).getName());
                }else{
                    Toast.makeText(context, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
