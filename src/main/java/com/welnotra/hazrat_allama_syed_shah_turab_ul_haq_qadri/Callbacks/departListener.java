/*
 * Implemented by DepartmentFragment to open a department by id and name.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

public interface departListener {
    void ondepartClick(int departId,String departName);

}
