/*
 * Handles the confirm button of the consent decline dialog. It shows progress, then hands the
 * response held by the click listener to the widget's setUpDeclineView.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.DialogInterface;

final class ConfirmDeclineDialogListener implements DialogInterface.OnClickListener {
	final DeclineConsentClickListener parent;
	ConfirmDeclineDialogListener(DeclineConsentClickListener parent) {
		this.parent = parent;
	}
	public void onClick(DialogInterface dialog, int which) {
		parent.widget.showProgress();
		parent.widget.setUpDeclineView(parent.response);
	}
}
