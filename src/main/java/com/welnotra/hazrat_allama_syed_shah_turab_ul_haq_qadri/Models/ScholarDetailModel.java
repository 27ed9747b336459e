/*
 * Gson wrapper that maps the top-level "scholar" JSON object to ScholarDetailDataModel; it stays
 * null when the key is absent.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScholarDetailModel {

    @SerializedName("scholar")
    @Expose
    private ScholarDetailDataModel scholar;

    public ScholarDetailDataModel getScholar() {
        return scholar;
    }

    public void setScholar(ScholarDetailDataModel scholar) {
        this.scholar = scholar;
    }
}
