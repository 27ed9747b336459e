package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

/**
 * A product of a drawer sub-category (web-service-list).
 */
public class ProductModel extends HomeFeaturedProduct {
}
