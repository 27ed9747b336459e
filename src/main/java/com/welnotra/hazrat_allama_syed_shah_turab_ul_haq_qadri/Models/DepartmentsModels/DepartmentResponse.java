/*
 * Gson maps the JSON "menu" array onto a list of DepartmentData entries.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartmentResponse {

    @SerializedName("menu")
    @Expose
    private List<DepartmentData> menu = null;

    public List<DepartmentData> getMenu() {
        return menu;
    }

    public void setMenu(List<DepartmentData> menu) {
        this.menu = menu;
    }

}
