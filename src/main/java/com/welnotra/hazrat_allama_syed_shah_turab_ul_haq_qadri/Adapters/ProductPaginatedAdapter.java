/*
 * Shows a list of products in a RecyclerView in one of two row layouts, chosen once by the
 * layout_id given to the constructor. onCreateViewHolder inflates that layout, the ViewHolder
 * looks up only its views, and onBindViewHolder fills them: an image alone for layout 1, or a name
 * and an image otherwise. Each thumbnail is loaded by Glide with rounded corners, and the row's
 * progress bar is hidden when the image arrives. A tap on a row hands its ProductDataModel to the
 * listener set through setItemClickListener.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ProductActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.newHomeListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels.ProductDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.List;

public class ProductPaginatedAdapter extends RecyclerView.Adapter<ProductPaginatedAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; counting, binding and clicks all read it, so a change to this
     * list shows only after the matching notify call on the adapter.
     */
    private List<ProductDataModel> productDataList;
    /**
     * Stays null until setItemClickListener is called; until then taps on rows do nothing.
     */
    private newHomeListener newhomeListener;
    /**
     * 1 picks the image-only row and any other value picks the named row. The same test runs in
     * onCreateViewHolder, the ViewHolder constructor and onBindViewHolder, so all three must keep
     * the same rule.
     */
    private int layout_id;

    public ProductPaginatedAdapter(Context context,List<ProductDataModel> productDataList,int layout_id
    ){
        this.context =context;
        this.productDataList= productDataList;
        this.layout_id = layout_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if(layout_id == 1){
            view =  LayoutInflater.from(context).inflate(R.layout.product_new_image_layout,viewGroup,false);
        }
        else{
            view =  LayoutInflater.from(context).inflate(R.layout.product_new_item_layout,viewGroup,false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        // R2 exists only in the non-1 layout. It is never set back to GONE, so a recycled row
        // keeps it visible.
        if(layout_id != 1 && ProductActivity.parameterName.equals("کتابیں")){
            // The check reads the static parameterName of ProductActivity, so that field must be
            // set to a non-null value before any row of the named layout is bound.
            viewHolder.R2.setVisibility(View.VISIBLE);
        }

        if(layout_id == 1){
            // The thumbnail gets corners of radius 10. Both listener methods return false, which
            // leaves Glide's usual handling of the target in place; they only show the progress
            // bar on failure and hide it on success.
            Glide.with(context).load(productDataList.get(i).getThumb())
                    .apply(new RequestOptions().transform(new RoundedCorners(10)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(viewHolder.image);
        }
        else{
            // Only the named layout has a text view for the name, so the layout-1 branch sets no
            // text.
            viewHolder.t_name.setText(productDataList.get(i).getName());
            Glide.with(context).load(productDataList.get(i).getThumb())
                    .apply(new RequestOptions().transform(new RoundedCorners(10)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(viewHolder.ic_main_image);
        }
    }

    @Override
    public int getItemCount() {
        // size() is never negative, so both branches give the same count, and an empty list gives
        // zero rows.
        return productDataList.size() > 0 ? productDataList.size() : 0;
    }

    public void setItemClickListener(newHomeListener listener){
        this.newhomeListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Only the views of the layout chosen by layout_id are looked up; the others stay null, so
         * code for one layout must not touch the other's fields.
         */
        private ImageView image,ic_main_image,ic_read_online;
        private ProgressBar progressBar;
        private TextView t_name,label_read_online;
        private RelativeLayout R2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up by the same id in both layouts, so each layout must contain a view with
            // that id.
            progressBar = itemView.findViewById(R.id.loader);
            if(layout_id == 1){
                image = itemView.findViewById(R.id.image);
                // In layout 1 the image and the row itself share this handler, so a tap on either
                // reports the same product.
                image.setOnClickListener(this);
            }
            else{
                ic_main_image =  itemView.findViewById(R.id.ic_main_image);
                ic_read_online =  itemView.findViewById(R.id.ic_read_online);
                label_read_online = itemView.findViewById(R.id.label_read_online);
                t_name = itemView.findViewById(R.id.t_name);
                R2 = itemView.findViewById(R.id.R2);

                label_read_online.setTypeface(CommonCalls.setTypeface(context, 0));
                t_name.setTypeface(CommonCalls.setTypeface(context, 0));
                // Made not clickable so that it does not take taps for itself, leaving them to the
                // row's own handler.
                R2.setClickable(false);
            }

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
            // rebound; such a tap is ignored.
            if(newhomeListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                newhomeListener.onProductClick(productDataList.get(getAdapterPosition()));
            }
        }
    }

}
