/*
 * Redeclares CREATOR so a parcelled search hit is rebuilt as a SearchProductModel with its detail
 * fields, rather than as the base product the inherited CREATOR would give.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels;

import android.os.Parcel;

import com.google.gson.Gson;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductDetailModel;

/**
 * A search hit, carrying the whole detail of the product found.
 */
public class SearchProductModel extends ProductDetailModel {

    public static final Creator<SearchProductModel> CREATOR = new Creator<SearchProductModel>() {
        @Override
        public SearchProductModel createFromParcel(Parcel in) {
            // The JSON string comes from the inherited writeToParcel.
            return new Gson().fromJson(in.readString(), SearchProductModel.class);
        }

        @Override
        public SearchProductModel[] newArray(int size) {
            return new SearchProductModel[size];
        }
    };
}
