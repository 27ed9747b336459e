package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

/**
 * An item of a service's latest list.
 */
public class HomeLatestProduct extends HomeFeaturedProduct {
}
