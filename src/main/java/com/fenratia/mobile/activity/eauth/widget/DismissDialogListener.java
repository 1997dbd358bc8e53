/*
 * Dialog button handler that does nothing; AlertDialog closes itself when one of its buttons is
 * clicked.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final AuthentifyFlowWidget widget;
	
	DismissDialogListener(AuthentifyFlowWidget widget) {
		this.widget = widget;
	}
	
    public  void onClick(DialogInterface dialog, int which) {
    
    }
}
