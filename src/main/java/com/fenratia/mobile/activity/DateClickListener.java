/*
 * On click, shows the owning transfer fragment's start-date dialog through the activity's
 * framework fragment manager under tag "Date", if that dialog exists.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class DateClickListener implements View.OnClickListener {
	final MoveMoneyTransferFragment owner;

	DateClickListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onClick(View v) {

		if (owner.fromDateDialog != null) {
			owner.fromDateDialog.show(owner.getActivity().getFragmentManager(), "Date");
		}
	}
}
