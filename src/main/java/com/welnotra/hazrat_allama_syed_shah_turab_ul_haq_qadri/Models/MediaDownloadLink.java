package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

/**
 * An entry of a product's "download_links"; nothing reads one.
 */
public class MediaDownloadLink {
}
