/*
 * Supplies the product screen's tab pager with three fragments and their titles, and the title
 * table sets the tab count.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.FavouriteFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.FeatureFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.LatestFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

/**
 * The product screen's three tabs: featured, latest and most viewed.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * String resource ids in tab order; its length is the page count, so it must stay in step with
     * getItem's branches.
     */
    private static final int[] TITLES = {R.string.tab_featured, R.string.tab_latest, R.string.tab_most_viewed};
    private Context context;

    public HomePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is featured and 1 latest; every other position, here only 2, gets
        // FavouriteFragment under the most-viewed title.
        if (position == 0) {
            return new FeatureFragment();
        } else if (position == 1) {
            return new LatestFragment();
        }
        return new FavouriteFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Resolved on each call through the stored context, so titles come from that context's
        // current string resources.
        return context.getString(TITLES[position]);
    }
}
