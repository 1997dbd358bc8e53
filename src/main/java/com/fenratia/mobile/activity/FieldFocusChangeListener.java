/*
 * When the watched view loses focus, the owner reformats its amount field and then re-checks the
 * continue button. Gaining focus does nothing.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class FieldFocusChangeListener implements View.OnFocusChangeListener {

	final MoveMoneyTransferFragment owner;

	FieldFocusChangeListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			owner.formatAmountField();
			owner.updateContinueButton();
		}
	}
}
