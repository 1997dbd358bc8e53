/*
 * Passes a click on to submitTransfer, which ignores it when the review has no transfer.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class ReviewSubmitClickListener implements View.OnClickListener{
	final MoveMoneyReviewFragment fragment;

	ReviewSubmitClickListener(MoveMoneyReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.submitTransfer();
	}
}
