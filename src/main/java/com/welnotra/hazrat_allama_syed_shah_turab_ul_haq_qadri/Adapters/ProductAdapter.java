/*
 * Binds a list of products, or of any model extending the shared product shape, to RecyclerView
 * rows showing a thumbnail and a name. Taps go from the row holder to onItemClick, which by
 * default reports the tapped product's slug to one ProductListener; subclasses such as
 * HomeFeatureAdapter override onItemClick to report more.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.ProductListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.List;

/**
 * Shows products as image and name; a tap reports the product's slug to the listener set via
 * setItemClickListener.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    protected Context context;
    /**
     * The wildcard lets subclasses pass lists of any product subtype; the adapter holds the
     * caller's list, so changes to it need a notify call before rows show them.
     */
    protected List<? extends HomeFeaturedProduct> productList;
    private ProductListener productListener;

    public ProductAdapter(Context context, List<? extends HomeFeaturedProduct> productList) {
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.t_name.setText(productList.get(position).getName());
        // Glide loads the thumbnail asynchronously and replaces any image a recycled row still
        // showed.
        Glide.with(context).load(productList.get(position).getThumb()).into(holder.ic_main_image);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void setItemClickListener(ProductListener listener) {
        this.productListener = listener;
    }

    /**
     * Without a listener a tap does nothing.
     */
    protected void onItemClick(View view, int position) {
        if (productListener != null) {
            productListener.onClick(view, productList.get(position).getSlug());
        }
    }

    /**
     * An inner class, so it can read the adapter's context and call its overridable onItemClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ic_main_image;
        private TextView t_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ic_main_image = itemView.findViewById(R.id.ic_main_image);
            t_name = itemView.findViewById(R.id.t_name);
            t_name.setTypeface(CommonCalls.setTypeface(context, 0));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row that was removed or not yet laid out has no adapter position; skipping it
            // keeps productList.get from being called with NO_POSITION.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClick(view, getAdapterPosition());
            }
        }
    }
}
