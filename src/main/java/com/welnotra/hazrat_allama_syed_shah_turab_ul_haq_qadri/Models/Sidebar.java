/*
 * Gson target for one drawer group: the title the expandable list shows and the entries listed
 * under it.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A drawer group with its sub-categories.
 */
public class Sidebar {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("master_products")
    @Expose
    private List<MasterProduct> masterProducts;

    public String getName() {
        return name;
    }

    /**
     * Null when the group has no "master_products" key.
     */
    public List<MasterProduct> getMasterProducts() {
        return masterProducts;
    }
}
