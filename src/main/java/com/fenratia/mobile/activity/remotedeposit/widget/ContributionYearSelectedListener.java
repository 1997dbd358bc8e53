/*
 * Forwards each year spinner selection to the owning amount section, passing that section's
 * current account and the chosen list position.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import android.view.View;
import android.widget.AdapterView;

class ContributionYearSelectedListener implements AdapterView.OnItemSelectedListener {
	final RdcDepositAmountViewSection section;

	ContributionYearSelectedListener(RdcDepositAmountViewSection section) {
		this.section = section;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		// The position is used as an index into the account's contributions, so the spinner's
		// order must match that array.
		section.selectContributionYear(section.selectedAccount, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// No action to perform.
	}
};
