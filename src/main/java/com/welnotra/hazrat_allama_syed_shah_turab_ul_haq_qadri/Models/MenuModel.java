/*
 * Gson wrapper that maps the top-level "menu" JSON array to a list of MenuDataModel; a missing key
 * leaves the list null.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuModel {


    @SerializedName("menu")
    @Expose
    private List<MenuDataModel> menu = null;

    public List<MenuDataModel> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuDataModel> menu) {
        this.menu = menu;
    }
}
