/*
 * Toggles the agreement text on a click. Hidden text is always shown, but shown text is hidden
 * only once the terms are accepted, so it stays open until then.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class ReviewAgreementToggleListener implements View.OnClickListener {
	final MoveMoneyReviewFragment fragment;

	ReviewAgreementToggleListener(MoveMoneyReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.agreementTextView.getVisibility() == View.GONE) {
			fragment.agreementTextView.setVisibility(View.VISIBLE);
		} else if (fragment.termsAccepted) {
			fragment.agreementTextView.setVisibility(View.GONE);
		}
	}
}
