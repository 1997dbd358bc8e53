package com.fenratia.mobile.activity;

import android.content.DialogInterface;

/**
 * Finishes the owning activity whenever the dialog goes away, whether by button, back or code.
 */
final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

	final ActivityView activity;
	
	FinishOnDismissListener(final ActivityView activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.getActionBarHelper().finish();
	}
	
}
