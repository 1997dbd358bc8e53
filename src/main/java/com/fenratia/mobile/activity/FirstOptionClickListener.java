/*
 * On click, asks the owning transfer fragment to open its account picker with selector 1.
 * SecondOptionClickListener passes 2.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class FirstOptionClickListener implements View.OnClickListener {

	final MoveMoneyTransferFragment owner;

	FirstOptionClickListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onClick(View v) {
		owner.showAccountPicker(1);
	}
}
