package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

/**
 * A drawer sub-category; its slug is the filter of web-service-list.
 */
public class MasterProduct extends MenuDataModel {
}
