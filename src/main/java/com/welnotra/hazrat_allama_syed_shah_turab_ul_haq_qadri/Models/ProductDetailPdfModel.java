package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a product has a PDF, and where to download it.
 */
public class ProductDetailPdfModel {

    @SerializedName("pdf")
    @Expose
    private Boolean pdf;

    @SerializedName("pdf_link")
    @Expose
    private String pdfLink;

    /**
     * A Boolean, so a missing flag is null. Compare with Boolean.TRUE rather than unboxing.
     */
    public Boolean getPdf() {
        return pdf;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
