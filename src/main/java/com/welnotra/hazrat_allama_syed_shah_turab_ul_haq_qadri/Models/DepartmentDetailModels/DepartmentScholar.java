/*
 * Gson maps the JSON key "scholar" onto a DepartmentDetailScholar, which callers read or replace
 * through the getter and setter.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentDetailModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentScholar {

    /**
     * If the JSON has no "scholar" key, this field stays null.
     */
    @SerializedName("scholar")
    @Expose
    private DepartmentDetailScholar scholar;

    public DepartmentDetailScholar getScholar() {
        return scholar;
    }

    public void setScholar(DepartmentDetailScholar scholar) {
        this.scholar = scholar;
    }

}
