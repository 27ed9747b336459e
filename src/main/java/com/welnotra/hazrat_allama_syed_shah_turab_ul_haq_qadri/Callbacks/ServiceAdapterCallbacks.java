package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

/**
 * Adapter callback passing name, slug and icon URL for a tapped service.
 */
public interface ServiceAdapterCallbacks {

    void invoke(String name,String slug,String iconUrl);
}
