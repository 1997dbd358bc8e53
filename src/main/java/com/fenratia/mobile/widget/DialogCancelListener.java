/*
 * Dialog button listener that does nothing, so pressing its button only lets the dialog dismiss
 * itself.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;

/* package */ final class DialogCancelListener implements DialogInterface.OnClickListener
{
	DialogCancelListener()
	{
		
	}
	
	public void onClick(DialogInterface dialog, int which) { /* empty body */ }
}
