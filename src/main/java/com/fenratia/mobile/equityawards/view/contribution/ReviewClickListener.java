/*
 * Review-button handler that copies the typed text into the view model and marks it for
 * validation; valid input is submitted with the view's resources, otherwise the view is rebound to
 * show the error.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;

class ReviewClickListener implements View.OnClickListener {
	final SetContributionView setContributionView;
	final EsppContributionViewModel model;

	ReviewClickListener(SetContributionView setContributionView, EsppContributionViewModel model) {
		this.setContributionView = setContributionView;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		model.setInput(setContributionView.inputField.getInputText());
		// setInputSection shows the validation line only when this flag is true and the input
		// fails isValidInput, so it must be set before the rebind.
		model.setInvalid(true);
		if (model.isValidInput()) {
			model.submit(setContributionView.getResources());
		} else {
			setContributionView.setEsppSetContribution(model);
		}
	}
}
