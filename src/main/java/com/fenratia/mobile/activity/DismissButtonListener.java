/*
 * Dismisses the dialog when its button is clicked.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

final class DismissButtonListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(final DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
