/*
 * On click, shows the owner's end-date dialog under tag "SecondDate" through the activity's
 * framework fragment manager, but only once that dialog has been created.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class SecondDateClickListener implements View.OnClickListener {

	final MoveMoneyTransferFragment owner;

	SecondDateClickListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onClick(View v) {

		if (owner.toDateDialog != null) {
			owner.toDateDialog.show(owner.getActivity().getFragmentManager(), "SecondDate");
		}
	}
}
