/*
 * Once the quantity dialog is shown, puts focus in its edit box with the cursor after the text and
 * forces the soft keyboard open.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/* package */ final class QuantityDialogShowListener implements DialogInterface.OnShowListener
{
	final EditText dialogText;
	final InputMethodManager inputManager;
	
	QuantityDialogShowListener(EditText dialogText, InputMethodManager inputManager)
	{
		this.dialogText = dialogText;
		this.inputManager = inputManager;
	}
	
	public void onShow(DialogInterface dialog)
	{
		dialogText.setFocusable(true);
		dialogText.setFocusableInTouchMode(true);
		dialogText.setSelection(dialogText.getText().length());
		// Focusability is set first because requestFocus fails on a view that cannot take focus.
		dialogText.requestFocus();
		inputManager.showSoftInput(dialogText, InputMethodManager.SHOW_FORCED);
	}
}
