/*
 * Turns a click into the confirm dialog; nothing is deleted until the user confirms there.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class UpdateCancelClickListener implements View.OnClickListener {
	final MoveMoneyUpdateFragment fragment;

	UpdateCancelClickListener(MoveMoneyUpdateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View neutralViewOnly) {
		fragment.confirmCancel();
	}
}
