/*
 * Shows one participant's info row above a disclosure with empty text and the disclosure URL for
 * the given context; show appends without clearing.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.summary3.ParticipantInfo;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

public class ParticipantDetailViewModel extends ViewModelCollection {

	public void show(Context context, Participant cp) {		
		addViewModel(new ParticipantInfo(cp));
		addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}
}
