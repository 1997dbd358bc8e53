/*
 * Submit-button handler that copies the typed text into the view model and marks it for
 * validation; valid input is confirmed, otherwise the view is rebound so the validation message
 * shows.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;

class SubmitContributionListener implements View.OnClickListener {
	final SetContributionView setContributionView;
	final EsppContributionViewModel model;

	SubmitContributionListener(SetContributionView setContributionView, EsppContributionViewModel model) {
		this.setContributionView = setContributionView;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		model.setInput(setContributionView.inputField.getInputText());
		model.setInvalid(true);
		// Same check as ReviewClickListener, but a valid input calls confirm instead of submit.
		if (model.isValidInput()) {
			model.confirm();
		} else {
			setContributionView.setEsppSetContribution(model);
		}
	}
}
