/*
 * On click, shows the owner's frequency dialog under tag "Frequency" through the activity's
 * framework fragment manager. Nothing happens while that dialog is null.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class FrequencyClickListener implements View.OnClickListener {

	final MoveMoneyTransferFragment owner;

	FrequencyClickListener(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onClick(View v) {

		if (owner.frequencyDialog != null) {
			owner.frequencyDialog.show(owner.getActivity().getFragmentManager(),
					"Frequency");
		}
	}
}
