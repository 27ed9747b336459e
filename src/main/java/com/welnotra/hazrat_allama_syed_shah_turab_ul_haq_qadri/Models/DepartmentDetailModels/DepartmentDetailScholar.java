package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentDetailModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductDetailModel;

/**
 * The "scholar" object of web-service-product-detail: the department's detail, null when there is
 * no such department.
 */
public class DepartmentDetailScholar {

    @SerializedName("detail")
    @Expose
    private ProductDetailModel detail;

    /**
     * Null when there is no such department, so check it before reading any field.
     */
    public ProductDetailModel getDetail() {
        return detail;
    }
}
