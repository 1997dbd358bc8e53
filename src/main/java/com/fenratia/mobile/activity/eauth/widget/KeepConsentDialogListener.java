/*
 * Keep button of the consent decline dialog. It is left empty, so the click only closes the dialog
 * and the consent stays in place.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.DialogInterface;

final class KeepConsentDialogListener implements DialogInterface.OnClickListener {
	final DeclineConsentClickListener parent;
	KeepConsentDialogListener(DeclineConsentClickListener parent) {
		this.parent = parent;
	}
	public void onClick(DialogInterface dialog, int which) {
	}
}
