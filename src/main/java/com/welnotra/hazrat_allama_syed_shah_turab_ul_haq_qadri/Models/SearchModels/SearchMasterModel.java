/*
 * This class declares no fields or methods, so it holds no data.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels;

public class SearchMasterModel {

}
