/*
 * Done-button handler for the acknowledgement screen: it builds an empty result intent, lets
 * PurchasePeriodDetails add its purchase-period extra, sets the view model's result code and
 * finishes the hosting activity.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.equityawards.viewmodel.espp.PurchasePeriodDetails;

class AcknowledgementDoneListener implements View.OnClickListener {
	final ContributionAcknowledgementView acknowledgementView;
	final PurchasePeriodDetails viewModel;

	AcknowledgementDoneListener(ContributionAcknowledgementView acknowledgementView, PurchasePeriodDetails viewModel) {
		this.acknowledgementView = acknowledgementView;
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View v) {
		// The view's context is cast to BaseActivity, so the view must be hosted directly by such
		// an activity.
		Context context = acknowledgementView.getContext();
		Intent returnIntent = new Intent();
		// The extra is added before setResult, so the intent handed back already carries it.
		viewModel.addPurchasePeriodExtra(returnIntent);
		((BaseActivity) context).setResult(viewModel.getResultCode(), returnIntent);
		((BaseActivity) context).finish();
	}
}
