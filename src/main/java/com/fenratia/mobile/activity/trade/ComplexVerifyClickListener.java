package com.fenratia.mobile.activity.trade;

import android.view.View;

/**
 * Click listener that reloads the ticket of the verification activity.
 */
class ComplexVerifyClickListener implements View.OnClickListener {

	/**
	 * The verification activity whose ticket is reloaded.
	 */
	final ComplexTradeOrderVerificationActivity activity;

	/**
	 * Constructor for the click listener.
	 *
	 * @param activity - the verification activity
	 */
	ComplexVerifyClickListener(ComplexTradeOrderVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Reloads the ticket rather than submitting the order.
		activity.reloadTicket();
	}
}
