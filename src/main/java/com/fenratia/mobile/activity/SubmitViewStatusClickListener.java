/*
 * On a click, opens the transfer status screen, with flags that clear anything above an existing
 * instance of it, then finishes the current activity.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.view.View;

class SubmitViewStatusClickListener implements View.OnClickListener{
	final MoveMoneySubmitFragment fragment;

	SubmitViewStatusClickListener(MoveMoneySubmitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MoveMoneyViewTransferStatusActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		fragment.startActivity(intent);
		fragment.getActivity().finish(); 
	}
}
