/*
 * Gson wrapper that maps the top-level "scholar" JSON object to Scholar, which stays null if
 * absent.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebServiceCommon {


    @SerializedName("scholar")
    @Expose
    private Scholar scholar;

    public Scholar getScholar() {
        return scholar;
    }

    public void setScholar(Scholar scholar) {
        this.scholar = scholar;
    }
}
