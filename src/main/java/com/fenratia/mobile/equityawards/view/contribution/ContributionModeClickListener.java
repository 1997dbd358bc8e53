/*
 * Handles taps on the percentage, amount and shares choices by mapping the tapped view's id to
 * contribution type 1, 2 or 3, then resetting the input and the invalid flag and rebinding
 * SetContributionView.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import com.fenratia.mobile.R;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;

class ContributionModeClickListener implements View.OnClickListener {
	final SetContributionView setContributionView;
	final EsppContributionViewModel model;

	ContributionModeClickListener(SetContributionView setContributionView, EsppContributionViewModel model) {
		this.setContributionView = setContributionView;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.choice_percentage) {
			model.setContributionType(1);
		} else if (id== R.id.choice_amount) {
			model.setContributionType(2);
		} else if (id == R.id.choice_shares) {
			model.setContributionType(3);
		}
		// Input is cleared on every tap, even for an id outside the three choices, so a value
		// typed for one unit is not carried into another, e.g. 10 percent does not turn into 10 of
		// an amount.
		model.clearInput();
		model.setInvalid(false);
		setContributionView.setEsppSetContribution(model);
	}
}
