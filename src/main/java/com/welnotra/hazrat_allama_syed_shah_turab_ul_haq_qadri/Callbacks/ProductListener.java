/*
 * Click callback carrying the tapped view and a URL string.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

import android.view.View;

public interface ProductListener {
    void onClick(View view, String url);
}
