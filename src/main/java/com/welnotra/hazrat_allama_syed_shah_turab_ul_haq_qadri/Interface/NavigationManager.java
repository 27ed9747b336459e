/*
 * Callback contract for switching the shown fragment, chosen by a title string.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Interface;

public interface NavigationManager {
    public void showFragment(String title);
}
