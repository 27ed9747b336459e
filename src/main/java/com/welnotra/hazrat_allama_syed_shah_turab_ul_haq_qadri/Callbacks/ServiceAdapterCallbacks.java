package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

/**
 * Adapter callback passing title, type and link for a tapped service.
 */
public interface ServiceAdapterCallbacks {

    void invoke(String title,String type,String link);
}
