/*
 * Keep button of the wire cancel dialog. It does nothing beyond the dialog closing itself, so the
 * wire is left as it was.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.DialogInterface;

final class KeepWireDialogListener implements DialogInterface.OnClickListener {
	final CancelWireClickListener parent;
	KeepWireDialogListener(CancelWireClickListener parent) {
		this.parent = parent;
	}
	public void onClick(DialogInterface dialog, int which) {
	}
}
