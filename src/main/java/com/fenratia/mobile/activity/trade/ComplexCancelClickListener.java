package com.fenratia.mobile.activity.trade;

import android.view.View;

/**
 * Click listener that navigates back from the verification activity.
 */
class ComplexCancelClickListener implements View.OnClickListener {

	/**
	 * The verification activity that navigates back.
	 */
	final ComplexTradeOrderVerificationActivity activity;

	ComplexCancelClickListener(ComplexTradeOrderVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Leaves verification without submitting the order.
		activity.goBack();
	}
}
