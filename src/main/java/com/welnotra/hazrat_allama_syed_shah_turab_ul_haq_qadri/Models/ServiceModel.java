package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service of the portal's menu: its display name, the slug the other calls take and its icon.
 */
public class ServiceModel extends MenuDataModel {

    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * Null when the service sends no icon.
     */
    public String getThumb() {
        return thumb;
    }
}
