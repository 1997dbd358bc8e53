/*
 * On click, opens the owner's account picker with selector 2, the counterpart of
 * FirstOptionClickListener's 1.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
	
	final MoveMoneyTransferFragment owner;

	SecondOptionClickListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onClick(View v) {
		owner.showAccountPicker(2);
	}
}
