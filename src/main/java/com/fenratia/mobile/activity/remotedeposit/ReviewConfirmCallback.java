package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class ReviewConfirmCallback implements DialogListener {
	final RdcReviewDepositActivity activity;

	ReviewConfirmCallback(RdcReviewDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogShown(DialogInterface dialog) {
		// nothing to do
	}

	/**
	 * The activity is reset and finished before the dialog itself is dismissed.
	 */
	@Override
	public void onDialogDismissed(DialogInterface dialog) {
		activity.finishAfterReset();
		dialog.dismiss();
	}

}
