package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "scholar" object of web-service-common: the scholar's name and banner, the drawer's sidebar
 * groups and the service's featured products.
 */
public class Scholar {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("sidebar")
    @Expose
    private List<Sidebar> sidebar;

    /**
     * The field name differs from the JSON key "featured_products".
     */
    @SerializedName("featured_products")
    @Expose
    private List<FeatureProduct> featureProducts;

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    /**
     * Each list is null when its key is missing, so check before iterating.
     */
    public List<Sidebar> getSidebar() {
        return sidebar;
    }

    public List<FeatureProduct> getFeatureProducts() {
        return featureProducts;
    }
}
