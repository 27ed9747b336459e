package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product's full detail: the list fields plus its large image, the style that opens its HTML
 * description, its media and its PDF.
 */
public class ProductDetailModel extends HomeFeaturedProduct {

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Markup placed before the HTML description; it may be null.
     */
    @SerializedName("style")
    @Expose
    private String style;

    /**
     * Null when the response omits it, so check before reading media entries.
     */
    @SerializedName("media")
    @Expose
    private ProductDetailMediaModel media;

    /**
     * Null when the response omits it, so check before reading the flag or link.
     */
    @SerializedName("pdf")
    @Expose
    private ProductDetailPdfModel pdf;

    public String getImage() {
        return image;
    }

    public String getStyle() {
        return style;
    }

    public ProductDetailMediaModel getMedia() {
        return media;
    }

    public ProductDetailPdfModel getPdf() {
        return pdf;
    }
}
