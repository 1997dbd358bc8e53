/*
 * Button handler that cancels the clicked dialog and then has the activity remove its managed
 * dialog with id 0.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

class ReviewDismissCancelListener implements DialogInterface.OnClickListener {
	final RdcReviewDepositActivity activity;

	ReviewDismissCancelListener(RdcReviewDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		activity.removeDialog(0);
	}
}
