package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import android.content.Context;

import com.fenratia.mobile.equityawards.AppResources;
import com.fenratia.mobile.equityawards.AppResources.Strings;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.sharedetails.EsppDetailsItem;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;

/**
 * Shows ESPP plan details with the ESPP footnotes and no disclosure URL.
 */
public class EsppPlanViewModel extends ViewModelCollection {

	private Context context;

	public EsppPlanViewModel(Context context) {
		this.context = context;
	}

	/**
	 * Appends without clearing, so repeated calls add rows.
	 */
	public void showPlan(EmployeeStockPurchasePlan plan) {
		addViewModel(new EsppDetailsItem(context, plan));
		addViewModel(new DisclosureViewModel(context.getResources().getString(AppResources.Strings.footnotes_espp_details), null, Strings.compliance_number_eac));
	}
}
