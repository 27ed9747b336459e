/*
 * ViewPager transformer that turns pages like the faces of a cube and hides pages more than one
 * page away.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.CustomAnimation;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CubeOutRotationTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            // The page left of center hinges on its right edge, so at position -0.5 it is turned
            // -45 degrees.
            page.setPivotX(page.getWidth());
            page.setRotationY(-90 * Math.abs(position));
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(90 * Math.abs(position));
        } else {
            page.setAlpha(0);
        }

    }
}
