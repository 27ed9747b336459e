package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One media entry of a product, its value being the HTML that embeds it.
 */
public class ProductDetailMediaAttribute {

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Null when the entry carries no value.
     */
    public String getValue() {
        return value;
    }
}
