/*
 * Gson model for a product's media detail: lists of download links and attributes, a download
 * count and a media flag, each mapped from the JSON key in its @SerializedName. Keys absent from
 * the JSON leave their fields null.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailMediaModel {
    @SerializedName("download_links")
    @Expose
    private List<MediaDownloadLink> downloadLinks = null;
    @SerializedName("attributes")
    @Expose
    private List<ProductDetailMediaAttribute> attributes = null;
    /**
     * Integer and Boolean wrappers hold null when the key is absent, so unboxing them directly, as
     * in if (getMedia()), throws NullPointerException.
     */
    @SerializedName("downloads")
    @Expose
    private Integer downloads;
    @SerializedName("media")
    @Expose
    private Boolean media;

    public Integer getDownloads() {
        return downloads;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public Boolean getMedia() {
        return media;
    }

    public void setMedia(Boolean media) {
        this.media = media;
    }

    public List<MediaDownloadLink> getDownloadLinks() {
        return downloadLinks;
    }

    public void setDownloadLinks(List<MediaDownloadLink> downloadLinks) {
        this.downloadLinks = downloadLinks;
    }

    public List<ProductDetailMediaAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ProductDetailMediaAttribute> attributes) {
        this.attributes = attributes;
    }
}
