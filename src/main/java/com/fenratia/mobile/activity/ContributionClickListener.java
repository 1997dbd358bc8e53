/*
 * Opens the fragment's contribution-year choice dialog through the host activity's fragment
 * manager. Until setContributionYears has built that dialog, clicks do nothing.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class ContributionClickListener implements View.OnClickListener {
	
	final MoveMoneyTransferFragment fragment;
	
	ContributionClickListener(MoveMoneyTransferFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.contributionDialog != null) {
			fragment.contributionDialog.show(fragment.getActivity()
					.getFragmentManager(), "Contribution");
		}
	}
		
}
