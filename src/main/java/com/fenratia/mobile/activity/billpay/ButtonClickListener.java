/*
 * Forwards each click on the view it is attached to to the edit screen's onSaveClicked, passing
 * the clicked view along.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonClickListener implements OnClickListener {
	
	final BillPayEditBillerFragment activity;

	ButtonClickListener(BillPayEditBillerFragment activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onSaveClicked(view);
	}
}
