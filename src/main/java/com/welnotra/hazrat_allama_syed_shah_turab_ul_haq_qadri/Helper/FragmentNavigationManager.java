/*
 * Replaces whatever fragment fills ProductActivity's container with a new ProductFragment that
 * carries the chosen drawer group's title under the "groupName" argument.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Helper;

import android.os.Bundle;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites.ProductActivity;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.ProductFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Interface.NavigationManager;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

/**
 * Shows the product list of a drawer group in ProductActivity's container.
 */
public class FragmentNavigationManager implements NavigationManager {

    private final ProductActivity mActivity;

    private FragmentNavigationManager(ProductActivity activity) {
        mActivity = activity;
    }

    /**
     * Each call builds a new manager bound to the given activity; none is cached.
     */
    public static NavigationManager getmInstance(ProductActivity activity) {
        return new FragmentNavigationManager(activity);
    }

    @Override
    public void showFragment(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("groupName", title);
        ProductFragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        // The transaction is not added to the back stack, so each group shown replaces the last
        // one rather than stacking; commit runs it later on the main thread.
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).commit();
    }
}
