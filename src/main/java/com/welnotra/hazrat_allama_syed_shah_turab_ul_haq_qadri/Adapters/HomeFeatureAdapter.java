package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.view.View;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks.HomeListener;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;

import java.util.List;

/**
 * A service row's strip of featured items. A tap reports the item with its slug and the service's
 * slug, name and icon, which open the item's detail on the product screen.
 */
public class HomeFeatureAdapter extends ProductAdapter {

    private HomeListener homeListener;
    private String serviceSlug;
    private String name;
    private String url;

    public HomeFeatureAdapter(Context context, List<HomeFeaturedProduct> homefeatureList) {
        super(context, homefeatureList);
    }

    /**
     * Until this is called, taps are ignored. The service slug, name and icon are stored once for
     * the whole strip, not per item.
     */
    public void setItemClickListener(HomeListener homeListener, String serviceSlug, String name, String url) {
        this.homeListener = homeListener;
        this.serviceSlug = serviceSlug;
        this.name = name;
        this.url = url;
    }

    @Override
    protected void onItemClick(View view, int position) {
        if (homeListener != null) {
            HomeFeaturedProduct item = productList.get(position);
            homeListener.featureClick(item, item.getSlug(), serviceSlug, name, url);
        }
    }
}
