package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class ReviewDialogPositiveListener implements DialogInterface.OnClickListener {
	final RdcReviewDepositActivity activity;
	final DialogListener callback;

	ReviewDialogPositiveListener(RdcReviewDepositActivity activity, DialogListener callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	/**
	 * The positive button maps to onDialogConfirmed, so it runs the callback's dismissal action.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onDialogConfirmed(dialog);
	}
}
