package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class DialogResultListener implements DialogListener {
	
	final BillPayEditBillerFragment activity;
	
	DialogResultListener(BillPayEditBillerFragment activity) {
		this.activity = activity;
	}

	/**
	 * navigateBack runs with false when the dialog is cancelled and with true when it is
	 * confirmed.
	 */
	@Override
	public void onDialogCancelled(DialogInterface dialog) {
		activity.navigateBack(false);
	}
	
	@Override
	public void onDialogConfirmed(DialogInterface dialog) {
		activity.navigateBack(true);
	}
	
}
