/*
 * Dialog button handler that closes the DialogInterface which reported the click, whichever button
 * index was pressed.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;

/**
 * Dismisses the clicked dialog.
 */
class DismissClickListener implements DialogInterface.OnClickListener
{
	
	private final SingleChoiceDialogFragment dialog;
	
	DismissClickListener(SingleChoiceDialogFragment dialog) {
		this.dialog=dialog;
	}
	
    /* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	
	@Override
	public void onClick(DialogInterface dialog,int which){
		dialog.dismiss();
	}
}
