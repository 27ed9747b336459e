/*
 * Gson wrapper that maps the top-level "scholar" JSON object to ScholarServicesList; Gson binds
 * through the field annotation, so the accessors' different name does not matter.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebCommon {

    @SerializedName("scholar")
    @Expose
    private ScholarServicesList scholar;

    public ScholarServicesList getScholarServicesList() {
        return scholar;
    }

    public void setScholarServicesList(ScholarServicesList scholar) {
        this.scholar = scholar;
    }

}
