/*
 * Gson wrapper that maps the top-level "scholar" JSON object to HomeScholarDataModel; getScholar
 * returns null when that key is absent.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeScholarModel {


    @SerializedName("scholar")
    @Expose
    private HomeScholarDataModel scholar;

    public HomeScholarDataModel getScholar() {
        return scholar;
    }

    public void setScholar(HomeScholarDataModel scholar) {
        this.scholar = scholar;
    }
}
