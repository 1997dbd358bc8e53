/*
 * On any click, asks the input method manager to show the soft keyboard for the owner's amount
 * field. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
 */
package com.fenratia.mobile.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {

	final MoveMoneyTransferFragment owner;

	ShowKeyboardClickListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager keyboard = (InputMethodManager) owner.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		keyboard.showSoftInput(owner.amountField, 1);
	}
}
