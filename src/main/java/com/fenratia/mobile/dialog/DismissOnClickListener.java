/*
 * Closes whichever dialog reports the click, whatever button was pressed.
 */
package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {

	final AlertDialogFragment owner;
	DismissOnClickListener(AlertDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
