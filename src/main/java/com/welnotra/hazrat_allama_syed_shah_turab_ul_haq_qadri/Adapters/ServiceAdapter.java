/*
 * Lists services in a RecyclerView where each row holds a thumbnail, a name and its own horizontal
 * list of featured products. onBindViewHolder fills the thumbnail and name, then calls the
 * holder's getHomeData, which clears the inner list and requests that service's data through
 * Retrofit. When the answer arrives and the row still shows that service, its featured products go
 * into a new HomeFeatureAdapter whose clicks go to the Context cast to HomeListener. Taps on the
 * name, the read-more icon or the inner list report the service to mCallbacks.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection.RetrofitInitialize;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.APICalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.HomeListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.ServiceAdapterCallbacks;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeScholarDataModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeScholarModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ServiceModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    /**
     * Public and may be null; taps are reported only while it is set.
     */
    public ServiceAdapterCallbacks mCallbacks;
    private Context mContext;
    /**
     * Shared by every row: each answer replaces this and homefeatureList with its own adapter and
     * list, so they hold the products of whichever request answered last, not those of a given
     * row.
     */
    private HomeFeatureAdapter homeFeatureAdapter;
    private List<ServiceModel> mValues;
    private List<HomeFeaturedProduct> homefeatureList;

    /**
     * The list is kept by reference, so changes to it show only after a matching notify call.
     */
    public ServiceAdapter(Context context,ServiceAdapterCallbacks callback,List<ServiceModel> items)
    {
        mCallbacks =callback;
        mContext =context;
        mValues =items;
    }

    @Override
    public int getItemCount()
    {
        return mValues.size();
    }
    /**
     * Returns the service at an adapter position, read straight from the held list.
     */
    public ServiceModel getValueAt(int position)
    {
        return mValues.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {

        ServiceModel serviceModel = mValues.get(position);
        // Both listener methods return false, leaving Glide's usual handling of the target in
        // place; the listener adds nothing beyond that.
        Glide.with(mContext).load(serviceModel.getThumb()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(holder.serviceThumbnail);

        holder.serviceName.setText(serviceModel.getName());

        // The slug goes in twice: once as the request parameter and once as the key the answer is
        // checked against, which is also handed on to the inner list's click listener with the
        // name and thumbnail.
        holder.getHomeData(mValues.get(position).getSlug(),mValues.get(position).getSlug(),
                mValues.get(position).getName(),mValues.get(position).getThumb());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView serviceName;
        private ImageView label_read_more,serviceThumbnail,img_left_scroll2,img_right_Scroll2;
        private RecyclerView homelatestrecyclerview;
        private LinearLayoutManager layoutManager;
        /** The slug of the service this row was bound to last. */
        private String boundSlug;


        public ViewHolder(View view) {
            super(view);

            serviceName = view.findViewById(R.id.service_name);
            label_read_more = view.findViewById(R.id.label_read_more);
            serviceName.setTypeface(CommonCalls.setTypeface(mContext, 0));
            serviceThumbnail = view.findViewById(R.id.service_thumbnail_1);

            homelatestrecyclerview = itemView.findViewById(R.id.homelatestrecyclerview);
            homelatestrecyclerview.setHasFixedSize(true);

            // Horizontal with reverse layout on, so the first product sits at the right end and
            // the list runs toward the left.
            layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, true);
            homelatestrecyclerview.setLayoutManager(layoutManager);

            serviceName.setOnClickListener(this);
            label_read_more.setOnClickListener(this);
            homelatestrecyclerview.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            Log.e("HERE","---00");
            // Clicking the name, the read-more icon or the inner list reports this service's name,
            // slug and thumbnail. getAdapterPosition can be -1 during changes; such a tap is ignored.
            if (mCallbacks != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mCallbacks.invoke(
                        mValues.get(getAdapterPosition()).getName(),
                        mValues.get(getAdapterPosition()).getSlug(),
                        mValues.get(getAdapterPosition()).getThumb()
                );
            }
        }

        /**
         * Runs on every bind, so a row that is rebound quickly sends several requests; boundSlug
         * lets only the answer for its latest service fill the inner list.
         */
        public List<HomeFeaturedProduct> getHomeData(final String parameter, final String serviceSlug,final String name,final String url) {

            // A recycled row shows nothing of its earlier service while its own products load.
            boundSlug = serviceSlug;
            homelatestrecyclerview.setAdapter(null);
            Retrofit retrofit = RetrofitInitialize.getApiClient();
            APICalls apiCall = retrofit.create(APICalls.class);
            Call<HomeScholarModel> call = apiCall.getServiceHomeData(
                    parameter,
                    "hazrat-allama-syed-shah-turab-ul-haq-qadri",
                    6,
                    6,
                    6,
                    "asdfasd");
            // enqueue returns at once and the callbacks come later on the main thread, so the
            // inner list is filled after getHomeData has returned.
            call.enqueue(new Callback<HomeScholarModel>() {
                @Override
                public void onResponse(Call<HomeScholarModel> call, Response<HomeScholarModel> response) {
                    // An answer for a service this row no longer shows is dropped.
                    if (!serviceSlug.equals(boundSlug)) {
                        return;
                    }
                    // Replaced even for an unsuccessful response, which leaves it empty and the
                    // inner list blank.
                    homefeatureList = new ArrayList<>();
                    if (response.isSuccessful()) {
                        HomeScholarModel homeScholarModel = response.body();

                        HomeScholarDataModel homeScholarDataModel = homeScholarModel.getScholar();
                        homefeatureList.addAll(homeScholarDataModel.getFeaturedProduct());

                        // An empty result leaves the inner list empty.
                        if(homefeatureList.size() > 0) {
                            homeFeatureAdapter = new HomeFeatureAdapter(
                                    mContext,
                                    homefeatureList);

                            homelatestrecyclerview.setAdapter(homeFeatureAdapter);
                            // The Context given to the constructor must implement HomeListener, or
                            // this cast fails when the first non-empty answer arrives.
                            homeFeatureAdapter.setItemClickListener((HomeListener) mContext,serviceSlug,name,url);

                        }
                    }
                }

                @Override
                public void onFailure(Call<HomeScholarModel> call, Throwable t) {

                }
            });

            // The request has not answered yet here, so this returns whatever the shared field
            // held before: null until the first answer, later the list from the last answer of any
            // row.
            return homefeatureList;
        }
    }
}
