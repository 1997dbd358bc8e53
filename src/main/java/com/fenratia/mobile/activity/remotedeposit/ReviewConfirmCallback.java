package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class ReviewConfirmCallback implements DialogListener {
	final RdcReviewDepositActivity activity;

	ReviewConfirmCallback(RdcReviewDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogCancelled(DialogInterface dialog) {
		// nothing to do
	}

	/**
	 * On confirm, the activity is reset and finished before the dialog itself is dismissed.
	 */
	@Override
	public void onDialogConfirmed(DialogInterface dialog) {
		activity.finishAfterReset();
		dialog.dismiss();
	}

}
