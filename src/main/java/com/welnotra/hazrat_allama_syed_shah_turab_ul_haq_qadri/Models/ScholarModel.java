/*
 * Gson wrapper that maps the top-level "scholar" JSON object to ScholarDataModel, which stays null
 * if the key is missing.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScholarModel {


    @SerializedName("scholar")
    @Expose
    private ScholarDataModel scholar;

    public ScholarDataModel getScholar() {
        return scholar;
    }

    public void setScholar(ScholarDataModel scholar) {
        this.scholar = scholar;
    }

}
