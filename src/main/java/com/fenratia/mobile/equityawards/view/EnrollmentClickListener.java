/*
 * Click handler for the start-enrollment button: each tap passes the purchase period captured at
 * construction to PurchasePeriodView.startEnrollment, which launches the enrollment activity.
 */
package com.fenratia.mobile.equityawards.view;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.OfferingPurchasePeriod;

class EnrollmentClickListener implements View.OnClickListener {	
	final PurchasePeriodView purchasePeriodView;
	final OfferingPurchasePeriod planPeriod;

	EnrollmentClickListener(PurchasePeriodView purchasePeriodView, OfferingPurchasePeriod planPeriod) {
		this.purchasePeriodView = purchasePeriodView;
		this.planPeriod = planPeriod;
	}

	@Override
	public void onClick(View v) {
		purchasePeriodView.startEnrollment(planPeriod);
	}
}
