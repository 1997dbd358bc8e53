/*
 * Clear-button handler: it empties the view model's input, then rebinds SetContributionView from
 * the model so the summary and validation reflect the cleared state.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;

class ClearContributionListener implements View.OnClickListener {
	final SetContributionView setContributionView;
	final EsppContributionViewModel model;

	ClearContributionListener(SetContributionView setContributionView, EsppContributionViewModel model) {
		this.setContributionView = setContributionView;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		model.clearInput();
		setContributionView.setEsppSetContribution(model);
	}
}
