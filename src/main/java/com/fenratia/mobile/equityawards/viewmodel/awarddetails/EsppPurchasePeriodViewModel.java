/*
 * Shows an enrollment row for one purchase period above a disclosure, and lets a later result
 * replace that period in the same row.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.espp.EnrollmentItem;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class EsppPurchasePeriodViewModel extends ViewModelCollection {

	private Context context;
	private EnrollmentItem enrollmentItem;

	public EsppPurchasePeriodViewModel(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the enrollment row in a field for updatePeriod, so show must run before any update;
	 * show itself appends without clearing.
	 */
	public void show(EsppPurchasePeriod period, ProgressListener listener) {
		enrollmentItem = new EnrollmentItem(period, listener);
		addViewModel(enrollmentItem);
		addViewModel(new DisclosureViewModel(context.getResources().getString(R.string.footnotes_award_details), DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}

	public void updatePeriod(EsppPurchasePeriod result) {
		enrollmentItem.setPurchasePeriod(result);
		// The whole list is notified, not one position, so every row binds again even though only
		// the enrollment row changed.
		notifyDataSetChanged();
	}
}
