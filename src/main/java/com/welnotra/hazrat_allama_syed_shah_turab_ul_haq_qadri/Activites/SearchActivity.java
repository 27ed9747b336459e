/*
 * Shows the search screen in one container and adds the search fragment only on a fresh start, so
 * a restored instance keeps the fragments the manager brought back.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Fragments.SearchViewFragment;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

/**
 * Hosts the search fragment; a tapped result replaces it in the same container.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // A non-null bundle means the fragment manager has already restored its fragments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.search_container, new SearchViewFragment()).commit();
        }
    }
}
