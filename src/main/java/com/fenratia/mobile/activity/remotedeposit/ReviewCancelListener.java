/*
 * When the review dialog is cancelled, cancels the activity's deposit task if one is set; the
 * dialog itself is not dismissed here.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

class ReviewCancelListener implements DialogInterface.OnCancelListener {
	final RdcReviewDepositActivity activity;

	ReviewCancelListener(RdcReviewDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (activity.depositTask != null) {
			activity.depositTask.cancel();
		}
	}
}
