package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class DialogResultListener implements DialogListener {
	
	final BillPayEditBillerFragment activity;
	
	DialogResultListener(BillPayEditBillerFragment activity) {
		this.activity = activity;
	}

	/**
	 * navigateBack runs twice for each dialog: with false when the dialog is shown and with true
	 * when it is dismissed.
	 */
	@Override
	public void onDialogShown(DialogInterface dialog) {
		activity.navigateBack(false);
	}
	
	@Override
	public void onDialogDismissed(DialogInterface dialog) {
		activity.navigateBack(true);
	}
	
}
