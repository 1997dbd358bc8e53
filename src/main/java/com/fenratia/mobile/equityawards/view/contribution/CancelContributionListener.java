/*
 * Cancel-button handler that delegates entirely to EsppContributionViewModel.onCancel; the view is
 * not rebound here, so any change on screen has to come from the view model.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;

class CancelContributionListener implements View.OnClickListener {
	final SetContributionView setContributionView;
	final EsppContributionViewModel model;

	CancelContributionListener(SetContributionView setContributionView, EsppContributionViewModel model) {
		this.setContributionView = setContributionView;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		model.onCancel();
	}
}
