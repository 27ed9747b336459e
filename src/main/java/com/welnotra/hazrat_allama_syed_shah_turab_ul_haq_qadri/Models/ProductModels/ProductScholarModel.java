/*
 * Gson maps the JSON key "scholar" onto a ProductScholarDetailModel, which callers read or replace
 * through the getter and setter.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductScholarModel {

    @SerializedName("scholar")
    @Expose
    private ProductScholarDetailModel scholar;

    public ProductScholarDetailModel getScholar() {
        return scholar;
    }

    public void setScholar(ProductScholarDetailModel scholar) {
        this.scholar = scholar;
    }

}
