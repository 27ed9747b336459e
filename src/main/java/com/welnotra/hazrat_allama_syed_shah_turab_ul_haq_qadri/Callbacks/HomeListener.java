package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

import android.view.View;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeLatestProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeMostViewProduct;

/**
 * Home screen clicks. featureClick receives title, slug, type and id as separate strings rather
 * than the view.
 */
public interface HomeListener {
    void featureClick(HomeFeaturedProduct homeFeaturedProduct,String title,String slug,String type,String id);
    void latestClick(View view, HomeLatestProduct homeLatestProduct);
    void mostviewClick(View view, HomeMostViewProduct homeMostViewProduct);
}
