/*
 * Dialog button handler that closes the dialog whose button was pressed; the button index is
 * ignored, so any button dismisses it.
 */
package com.fenratia.mobile.equityawards.view;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {		
	final EsppPlanClickListener parentListener;

	DismissDialogListener(EsppPlanClickListener planClickListener) {
		this.parentListener = planClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
