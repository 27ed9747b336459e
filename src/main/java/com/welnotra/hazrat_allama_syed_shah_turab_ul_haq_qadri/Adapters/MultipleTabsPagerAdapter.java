/*
 * Builds one PersonalityFragment page per menu entry, handing it the page position and the entry's
 * slug, and uses the entry's name as the tab title.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.PersonalityFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.MenuDataModel;

import java.util.List;

/**
 * One personalities tab per related menu, titled by the menu.
 */
public class MultipleTabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count and order follow this list; the adapter holds the caller's list and reads entries
     * at call time.
     */
    private List<MenuDataModel> menuList;

    public MultipleTabsPagerAdapter(FragmentManager fm, List<MenuDataModel> menuList) {
        super(fm);
        this.menuList = menuList;
    }

    @Override
    public Fragment getItem(int position) {
        return PersonalityFragment.newInstance(position, menuList.get(position).getSlug());
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return menuList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return menuList.get(position).getName();
    }
}
