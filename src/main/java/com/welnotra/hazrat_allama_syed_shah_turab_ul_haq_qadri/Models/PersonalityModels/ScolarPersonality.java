/*
 * Gson maps the JSON key "scholar_related" onto a ScolarRelatedPersonality object, exposed through
 * a plain getter and setter.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.PersonalityModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScolarPersonality {

    /**
     * The Java name differs from the JSON key, so the annotation must keep "scholar_related"
     * exactly for Gson to fill this field.
     */
    @SerializedName("scholar_related")
    @Expose
    private ScolarRelatedPersonality scholarRelated;

    public ScolarRelatedPersonality getScholarRelated() {
        return scholarRelated;
    }

    public void setScholarRelated(ScolarRelatedPersonality scholarRelated) {
        this.scholarRelated = scholarRelated;
    }

}
