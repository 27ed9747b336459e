package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "scholar" object of web-service-detail: the scholar's name and the requested item's detail,
 * null when there is no such item.
 */
public class ScholarDetailDataModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("detail")
    @Expose
    private ProductDetailModel detail;

    public String getName() {
        return name;
    }

    /**
     * Null when no item matches, even if the name is present.
     */
    public ProductDetailModel getDetail() {
        return detail;
    }
}
