/*
 * Callback receiving the ProductDataModel of a tapped product, with no view attached.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels.ProductDataModel;

public interface newHomeListener {
    void onProductClick(ProductDataModel productDataModel);
}
