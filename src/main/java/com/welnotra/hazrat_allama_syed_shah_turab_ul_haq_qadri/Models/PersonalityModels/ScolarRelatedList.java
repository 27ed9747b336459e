package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.PersonalityModels;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeFeaturedProduct;

/**
 * An item of a related menu (web-service-related-list).
 */
public class ScolarRelatedList extends HomeFeaturedProduct {
}
