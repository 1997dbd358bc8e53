/*
 * Shows one ESPP plan as a details row followed by an ESPP footnote disclosure that has a null
 * URL.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.sharedetails.EsppDetailsItem;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;

public class EsppPlanViewModel extends ViewModelCollection {

	private Context context;

	public EsppPlanViewModel(Context context) {
		this.context = context;
	}

	/**
	 * Appends without clearing, so each call adds two more rows.
	 */
	public void showPlan(EmployeeStockPurchasePlan plan) {
		addViewModel(new EsppDetailsItem(context, plan));
		addViewModel(new DisclosureViewModel(context.getResources().getString(R.string.footnotes_espp_details), null, R.string.compliance_number_eac));
	}
}
