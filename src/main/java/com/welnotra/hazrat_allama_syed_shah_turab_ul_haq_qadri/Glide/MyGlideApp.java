/*
 * Empty AppGlideModule marked @GlideModule, so Glide's annotation processor generates the app's
 * Glide API.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {
}
