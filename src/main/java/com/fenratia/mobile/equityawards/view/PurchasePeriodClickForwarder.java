/*
 * Relays clicks on the purchase-period section to the listener stored on the PurchasePeriodView.
 */
package com.fenratia.mobile.equityawards.view;

import android.view.View;

class PurchasePeriodClickForwarder implements View.OnClickListener {
	final PurchasePeriodView view;

	PurchasePeriodClickForwarder(PurchasePeriodView purchasePeriodView) {
		view = purchasePeriodView;
	}

	@Override
	public void onClick(View v) {
		// Read at click time, so a listener set after construction is used; with none set the
		// click is dropped.
		if (view.purchasePeriodClickListener != null) {
			view.purchasePeriodClickListener.onPurchasePeriodClick(v);
		}
	}
}
