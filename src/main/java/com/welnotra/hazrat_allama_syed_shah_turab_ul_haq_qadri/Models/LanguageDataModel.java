package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

/**
 * An entry of the "languages" array; nothing reads one.
 */
public class LanguageDataModel {
}
