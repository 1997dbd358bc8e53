/*
 * Finishes the helper activity when a dialog is dismissed, for error dialogs that end the screen.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnDismissListener {

	final ActivityView activity;

	FinishActivityListener(final ActivityView activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.getActionBarHelper().finish();
	}
}
