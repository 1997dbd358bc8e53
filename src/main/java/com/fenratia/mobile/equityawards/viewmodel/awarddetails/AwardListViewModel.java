/*
 * Builds the award details list: each addAwardItems call appends the award's header row followed
 * by a disclosure row.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;

public class AwardListViewModel extends ViewModelCollection {

    /**
     * This is kept only to look up the disclosure URL when items are added.
     */
    private Context context;

    public AwardListViewModel(Context context) {
        this.context = context;
    }

    /**
     * Nothing is cleared first, so calling this twice appends four rows, with the header and the
     * disclosure duplicated.
     */
    public void addAwardItems(EAward award) {
        this.addViewModel(new AwardHeaderItem(award));
        this.addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
    }
}
