package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A named entry of a portal menu, such as a personalities tab: its title and the slug that
 * filters its list.
 */
public class MenuDataModel {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The slug, not the name, identifies the entry to the service calls.
     */
    @SerializedName("slug")
    @Expose
    private String slug;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
