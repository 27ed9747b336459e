/*
 * Gson wrapper that maps the top-level "languages" JSON array to a list of LanguageDataModel; the
 * list stays null if the key is missing and is empty if the array is empty.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageModel {


    @SerializedName("languages")
    @Expose
    private List<LanguageDataModel> languages = null;

    public List<LanguageDataModel> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguageDataModel> languages) {
        this.languages = languages;
    }
}
