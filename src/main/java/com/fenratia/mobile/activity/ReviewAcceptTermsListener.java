/*
 * Keeps the review fragment's terms flag, agreement display and submit button in step with the
 * terms checkbox. Checking it enables submit and collapses the text; unchecking it disables submit
 * and expands the text again.
 */
package com.fenratia.mobile.activity;

import android.widget.CompoundButton;

class ReviewAcceptTermsListener implements CompoundButton.OnCheckedChangeListener{
	final MoveMoneyReviewFragment fragment;

	ReviewAcceptTermsListener(MoveMoneyReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.termsAccepted = isChecked;
			fragment.updateAgreementState();
			fragment.submitButton.setEnabled(true);
		} else {
			fragment.termsAccepted = isChecked;
			fragment.updateAgreementState();
			fragment.submitButton.setEnabled(false);
		}	
	}

}
