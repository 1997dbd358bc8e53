/*
 * Dialog listener for the review activity. Both buttons dismiss the dialog and call
 * dismissFragmentByTag(3), and confirming then starts the capture flow that option selects.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class ReviewDialogCallback implements DialogListener {
	final RdcReviewDepositActivity activity;
	final int option;

	ReviewDialogCallback(RdcReviewDepositActivity activity, int option) {
		this.activity = activity;
		this.option = option;
	}

	@Override
	public void onDialogCancelled(DialogInterface dialog) {
		dialog.dismiss();
		activity.dismissFragmentByTag(3);
	}

	@Override
	public void onDialogConfirmed(DialogInterface dialog) {
		dialog.dismiss();
		activity.dismissFragmentByTag(3);
		
		// Option 1 starts photo capture, 2 starts bank capture and 3 starts brokerage capture; any
		// other value only closes the dialogs.
		switch (option) {
		case 1:
			activity.startPhotoCapture();
			break;
		case 2:
			activity.startBankCapture();
			break;
		case 3:
			activity.startBrokerageCapture();
			break;
		}		
	}

}
