/*
 * String constants for building request addresses: a base address, a path prefix and a set of
 * endpoint path segments, each a public static final String.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.API;

public class APIUrls {

    public static final String BASE_URL = "https://www.portal.example/";

    public static final String WEB_LANG_API = "lang";

    /**
     * The prefix ends in a slash while the endpoint segments below have none, so they can be
     * joined directly after it.
     */
    public static final String PACKAGES = "ur/api/";
    public static final String SIMPLE_SEARCH = "web-simple-search";
    public static final String WEB_SERVICE_HOME = "web-service-home";
    public static final String WEB_SERVICE_HOME_MULTI = "web-service-multi-list";
    public static final String WEB_SERVICE_COMMON = "web-service-common";
    public static final String WEB_SERVICE_DETAIL = "web-service-detail";
    public static final String WEB_COMMON = "web-menu";
    public static final String ZIATAIBA_INTRODUCTION="web-service-product-detail";
    public static final String PERSONALITES_MENUS="web-service-related-menu";
    public static final String PERSONALITES_DETAILS="web-service-related-list";
   public static final String DEPARTMENTS = "web-service-department-list";
    public static final String WEB_SERVICE_LIST = "web-service-list";
    public static final String DEPARTMENT_DETAILS = "web-service-department-detail";



}
