/*
 * Gson target for one page of tab products, exposing the "products" array as typed items.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "scholar" object of web-service-multi-list: one page of products.
 */
public class ProductScholarDetailModel {

    @SerializedName("products")
    @Expose
    private List<ProductDataModel> products;

    /**
     * Null when the response has no "products" key.
     */
    public List<ProductDataModel> getProducts() {
        return products;
    }
}
