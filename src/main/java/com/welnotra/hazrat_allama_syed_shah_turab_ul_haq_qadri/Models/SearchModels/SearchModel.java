/*
 * Gson maps the JSON key "scholar" onto a SearchScholarModel, which stays null when that key is
 * missing.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchModel {

    @SerializedName("scholar")
    @Expose
    private SearchScholarModel scholar;

    public SearchScholarModel getScholar() {
        return scholar;
    }

    public void setScholar(SearchScholarModel scholar) {
        this.scholar = scholar;
    }

}
