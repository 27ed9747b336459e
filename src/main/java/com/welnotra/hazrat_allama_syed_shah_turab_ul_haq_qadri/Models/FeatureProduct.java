package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

/**
 * A featured product of web-service-common.
 */
public class FeatureProduct extends HomeFeaturedProduct {
}
