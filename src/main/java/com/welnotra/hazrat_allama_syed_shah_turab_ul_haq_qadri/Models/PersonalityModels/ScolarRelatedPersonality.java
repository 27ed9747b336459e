/*
 * Gson maps two JSON keys onto this object: "related_detail" becomes a text value and
 * "related_list" becomes a list of ScolarRelatedList items.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.PersonalityModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScolarRelatedPersonality {

    @SerializedName("related_detail")
    @Expose
    private String relatedDetail;
    /**
     * This stays null, not an empty list, when "related_list" is missing from the JSON, so callers
     * should check for null before iterating.
     */
    @SerializedName("related_list")
    @Expose
    private List<ScolarRelatedList> relatedList = null;

    public String getRelatedDetail() {
        return relatedDetail;
    }

    public void setRelatedDetail(String relatedDetail) {
        this.relatedDetail = relatedDetail;
    }

    public List<ScolarRelatedList> getRelatedList() {
        return relatedList;
    }

    public void setRelatedList(List<ScolarRelatedList> relatedList) {
        this.relatedList = relatedList;
    }

}
