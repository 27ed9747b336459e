package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "scholar" object of the web-menu response: the list of services.
 */
public class ScholarServicesList {

    @SerializedName("services")
    @Expose
    private List<ServiceModel> services;

    /**
     * Null when the response lacks the key, so check before listing services.
     */
    public List<ServiceModel> getServices() {
        return services;
    }
}
