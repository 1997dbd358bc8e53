/*
 * Opens the transfer screen in change mode with the transfer and its loaded details, which are
 * null if no load succeeded. The update screen is not finished, so it stays behind the new screen.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.view.View;

class UpdateEditClickListener implements View.OnClickListener {
	final MoveMoneyUpdateFragment fragment;

	UpdateEditClickListener(MoveMoneyUpdateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MoveMoneyTransferActivity.class);
		intent.putExtra("CHANGE_TRANSFER_REQUEST", true);
		intent.putExtra("MOVE_MONEY_FUND_TRANSFERRED", fragment.fundTransferred);
		intent.putExtra("TRANSFERRED_FUND_DETAILS", fragment.fundDetails);
		fragment.startActivity(intent);
	}

}
