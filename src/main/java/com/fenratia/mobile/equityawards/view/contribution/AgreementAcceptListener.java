/*
 * Accept-button handler that passes control to the AgreementDetails view model by invoking its
 * callback; what follows depends on that callback.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.AgreementDetails;

class AgreementAcceptListener implements View.OnClickListener {
	final ReviewContributionView reviewView;
	final AgreementDetails viewModel;

	AgreementAcceptListener(ReviewContributionView reviewView, AgreementDetails viewModel) {
		this.reviewView = reviewView;
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View v) {
		viewModel.invokeCallback();
	}
}
