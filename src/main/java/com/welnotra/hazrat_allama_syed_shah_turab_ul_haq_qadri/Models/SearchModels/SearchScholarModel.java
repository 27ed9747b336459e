/*
 * Gson target holding the search response's hits as SearchProductModel items.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "scholar" object of web-simple-search: the products found.
 */
public class SearchScholarModel {

    @SerializedName("products")
    @Expose
    private List<SearchProductModel> products;

    /**
     * Null, not empty, when the response lacks "products".
     */
    public List<SearchProductModel> getProducts() {
        return products;
    }
}
