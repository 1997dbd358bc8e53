package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class ReviewDialogNegativeListener implements DialogInterface.OnClickListener {
	final RdcReviewDepositActivity activity;
	final DialogListener callback;

	ReviewDialogNegativeListener(RdcReviewDepositActivity activity, DialogListener callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	/**
	 * The negative button maps to onDialogCancelled, which in ReviewDialogCallback only closes the
	 * dialogs.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onDialogCancelled(dialog);	
	}
}
