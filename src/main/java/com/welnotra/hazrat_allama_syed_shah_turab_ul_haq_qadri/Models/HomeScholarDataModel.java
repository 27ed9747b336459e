/*
 * Gson-mapped body of a home-screen scholar record. Each field takes the JSON key in its
 * @SerializedName, and @Expose keeps it when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Keys missing from the JSON leave fields null, including
 * the three product lists, so callers must null-check before iterating.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeScholarDataModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * Integer rather than int, so a missing most_view stays null; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("most_view")
    @Expose
    private Integer mostView;
    /**
     * created_date is kept as the raw JSON string, and no date parsing happens here.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("banner")
    @Expose
    private String banner;
    /**
     * Each of the three lists holds its own element type; an empty JSON array yields an empty
     * list, and a missing key leaves the field null.
     */
    @SerializedName("latest_product")
    @Expose
    private List<HomeLatestProduct> latestProduct = null;
    @SerializedName("most_view_product")
    @Expose
    private List<HomeMostViewProduct> mostViewProduct = null;
    @SerializedName("featured_product")
    @Expose
    private List<HomeFeaturedProduct> featuredProduct = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMostView() {
        return mostView;
    }

    public void setMostView(Integer mostView) {
        this.mostView = mostView;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<HomeLatestProduct> getLatestProduct() {
        return latestProduct;
    }

    /**
     * Setters store the given list reference itself, so later changes to the caller's list show
     * through this model.
     */
    public void setLatestProduct(List<HomeLatestProduct> latestProduct) {
        this.latestProduct = latestProduct;
    }

    public List<HomeMostViewProduct> getMostViewProduct() {
        return mostViewProduct;
    }

    public void setMostViewProduct(List<HomeMostViewProduct> mostViewProduct) {
        this.mostViewProduct = mostViewProduct;
    }

    public List<HomeFeaturedProduct> getFeaturedProduct() {
        return featuredProduct;
    }

    public void setFeaturedProduct(List<HomeFeaturedProduct> featuredProduct) {
        this.featuredProduct = featuredProduct;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
