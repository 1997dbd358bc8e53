package com.fenratia.mobile.activity.trade;

import android.view.View;

/**
 * Click listener that requests the initial model of the entry fragment.
 */
class SubmitClickListener3 implements View.OnClickListener {

	/**
	 * The fragment whose initial model is requested.
	 */
	final ComplexTradeEntryFragment owner;

	/**
	 * Constructor for the click listener.
	 *
	 * @param owner - the entry fragment
	 */
	SubmitClickListener3(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Passes true, unlike the pager's reset path, which passes false.
		owner.requestInitialModelIf(true);
	}
}
