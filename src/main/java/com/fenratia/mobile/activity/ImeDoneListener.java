/*
 * Handles the keyboard's Done action for the transfer amount. It hides the soft keyboard using the
 * amount field's window token, reformats the amount and re-checks the continue button, then
 * returns true to consume the action. Any other action returns false and gets default handling.
 */
package com.fenratia.mobile.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ImeDoneListener implements TextView.OnEditorActionListener {

	final MoveMoneyTransferFragment owner;

	ImeDoneListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) owner.getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(owner.amountField.getApplicationWindowToken(), 0);
			owner.formatAmountField();
			owner.updateContinueButton();

			return true;
		}

		return false;
	}
}
