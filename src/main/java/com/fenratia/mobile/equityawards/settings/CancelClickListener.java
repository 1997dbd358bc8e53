/*
 * Dialog button handler that cancels the clicked dialog, ignoring which button was pressed.
 */
package com.fenratia.mobile.equityawards.settings;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    
	CancelClickListener() { }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
