package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.PersonalityModels.ScolarRelatedList;

import java.util.List;

/**
 * The items of one related menu, shown and tapped like products.
 */
public class PersonalityAdapter extends ProductAdapter {

    /**
     * This adds nothing to ProductAdapter; taps report the item's slug through
     * setItemClickListener.
     */
    public PersonalityAdapter(Context context, List<ScolarRelatedList> personalities) {
        super(context, personalities);
    }
}
