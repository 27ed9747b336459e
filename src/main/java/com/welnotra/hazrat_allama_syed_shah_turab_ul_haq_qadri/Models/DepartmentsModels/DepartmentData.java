package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One department: its name and the id web-service-product-detail takes, as a string that may be
 * empty.
 */
public class DepartmentData {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("product_id")
    @Expose
    private String productId;

    public String getName() {
        return name;
    }

    /**
     * A string that may be empty, so check for empty as well as null before requesting the detail.
     */
    public String getProductId() {
        return productId;
    }
}
