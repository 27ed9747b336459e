package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

import android.view.View;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeLatestProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeMostViewProduct;

/**
 * Home screen clicks. featureClick receives the item's slug and its service's slug, name and icon
 * as separate strings rather than the view.
 */
public interface HomeListener {
    void featureClick(HomeFeaturedProduct homeFeaturedProduct,String slug,String serviceSlug,String serviceName,String serviceIcon);
    void latestClick(View view, HomeLatestProduct homeLatestProduct);
    void mostviewClick(View view, HomeMostViewProduct homeMostViewProduct);
}
