package com.fenratia.mobile.activity.trade;

import android.view.View;

/**
 * Click listener that refreshes the order ticket.
 */
class ReviewClickListener2 implements View.OnClickListener {

	/**
	 * The fragment whose ticket is refreshed.
	 */
	final ComplexTradeEntryFragment owner;

	/**
	 * Constructor for the click listener.
	 *
	 * @param owner - the entry fragment
	 */
	ReviewClickListener2(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Refreshes the ticket only; nothing is submitted here.
		owner.refreshTicket();
	}
}
