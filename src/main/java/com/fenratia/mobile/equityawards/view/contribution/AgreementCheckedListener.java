/*
 * Keeps the agreement checkbox and view model in step: each change stores the new checked state on
 * AgreementDetails and rebinds ReviewContributionView, so the accept button's enabled state
 * follows.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.widget.CompoundButton;

import com.fenratia.mobile.equityawards.viewmodel.espp.AgreementDetails;

class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ReviewContributionView reviewView;
	final AgreementDetails viewModel;

	AgreementCheckedListener(ReviewContributionView reviewView, AgreementDetails viewModel) {
		this.reviewView = reviewView;
		this.viewModel = viewModel;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		viewModel.setChecked(isChecked);
		// setViewModel clears the checkbox listener before calling setChecked, so this rebind does
		// not loop back into onCheckedChanged.
		reviewView.setViewModel(viewModel);
	}
}
