/*
 * On any dismissal of its dialog, sends status type 3 to onStatusChanged, then resets and finishes
 * the review activity.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

class ReviewDismissListener implements DialogInterface.OnDismissListener {
	final RdcReviewDepositActivity activity;

	ReviewDismissListener(RdcReviewDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.onStatusChanged(3, null);
		activity.finishAfterReset();
	}
}
