/*
 * Callback that receives a tapped view together with the FeatureProduct it belongs to.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

import android.view.View;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.FeatureProduct;

public interface FeatureListener {
    void onClick(View view, FeatureProduct featuredProduct);
}
