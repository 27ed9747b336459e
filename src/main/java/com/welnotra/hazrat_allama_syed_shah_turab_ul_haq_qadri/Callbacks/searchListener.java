/*
 * Callback handing over the SearchProductModel of a chosen search result, without the view.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchProductModel;

public interface searchListener {
    void onSearchClick(SearchProductModel searchProductModel);
}
