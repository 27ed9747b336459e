package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;

/**
 * A product of the Featured, Latest and Most viewed tabs (web-service-multi-list).
 */
public class ProductDataModel extends HomeFeaturedProduct {
}
