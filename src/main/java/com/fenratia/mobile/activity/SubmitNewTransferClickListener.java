/*
 * On a click, starts the transfer screen for a new transfer with the change flag false, clearing
 * anything above an existing instance of it, then finishes the current activity.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.view.View;

class SubmitNewTransferClickListener implements View.OnClickListener{
	final MoveMoneySubmitFragment fragment;

	SubmitNewTransferClickListener(MoveMoneySubmitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MoveMoneyTransferActivity.class);
		intent.putExtra("CHANGE_TRANSFER_REQUEST", false);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		fragment.startActivity(intent);
		fragment.getActivity().finish(); 
	}
}
