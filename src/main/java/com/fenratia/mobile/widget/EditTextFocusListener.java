package com.fenratia.mobile.widget;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Listener for keyboard display/focus change. This little piece of code does a lot. Here's what it
 * does.
 * <li /> - adds focus to the edittext widget
 * <li /> - show keyboard
 */

class EditTextFocusListener implements DialogInterface.OnShowListener {

	final OrderTypeWidget orderTypeWidget;
	final EditText text;
	final InputMethodManager inputMethodManager;

	EditTextFocusListener(OrderTypeWidget widget, EditText editText, InputMethodManager imm) {
		this.orderTypeWidget = widget;
		this.text = editText;
		this.inputMethodManager = imm;
	}


	/**
	 * Runs once the dialog window is shown, because the soft keyboard can only attach to a focused
	 * view in a visible window. The cursor goes after any existing text, so typing appends.
	 */
	@Override
	public void onShow(DialogInterface dialogInterface) {
		text.setFocusable(true);
		text.setFocusableInTouchMode(true);
		text.setSelection(text.getText()
		                      .length());
		text.requestFocus();
		inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_FORCED);
	}

}
