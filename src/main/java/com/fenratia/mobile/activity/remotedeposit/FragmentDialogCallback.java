/*
 * Dialog listener for the deposit fragment. Confirming clears the deposit through clearDeposit,
 * and cancelling leaves everything as it was.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class FragmentDialogCallback implements DialogListener {
	final RdcDepositFragment fragment;

	FragmentDialogCallback(RdcDepositFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDialogCancelled(DialogInterface dialog) {
    // nothing to do
	}

	@Override
	public void onDialogConfirmed(DialogInterface dialog) {
		fragment.clearDeposit();
	}
}
