package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

/**
 * An item of a service's most viewed list.
 */
public class HomeMostViewProduct extends HomeFeaturedProduct {
}
