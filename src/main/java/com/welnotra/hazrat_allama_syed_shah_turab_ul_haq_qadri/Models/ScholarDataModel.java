package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "scholar" object of web-service-list: one page of products.
 */
public class ScholarDataModel {

    @SerializedName("products")
    @Expose
    private List<ProductModel> products;

    /**
     * Null when the response lacks the key, which is not the same as an empty array.
     */
    public List<ProductModel> getProducts() {
        return products;
    }
}
