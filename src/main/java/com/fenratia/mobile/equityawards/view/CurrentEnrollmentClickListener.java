/*
 * Click handler that, on each tap, asks the owning PurchasePeriodView to open the
 * current-enrollment screen for the purchase period it was built with.
 */
package com.fenratia.mobile.equityawards.view;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.OfferingPurchasePeriod;

class CurrentEnrollmentClickListener implements View.OnClickListener {
	final PurchasePeriodView purchasePeriodView;
	/**
	 * Fixed at construction, so a tap always acts on the period bound when this handler was
	 * created.
	 */
	final OfferingPurchasePeriod planPeriod;

	CurrentEnrollmentClickListener(PurchasePeriodView purchasePeriodView, OfferingPurchasePeriod planPeriod) {
		this.purchasePeriodView = purchasePeriodView;
		this.planPeriod = planPeriod;
	}

	@Override
	public void onClick(View v) {
		purchasePeriodView.showCurrentEnrollment(planPeriod);
	}	
}
