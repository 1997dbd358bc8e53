/*
 * Forwards a check change of a cash performance row's arrow toggle to the bound
 * PerformanceCashVestingItem. It reads the item's stored position and the holder's current
 * getPosition() at the moment of the event and passes them with the new checked state.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import android.widget.CompoundButton;

import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceCashVestingItem;

class PerformanceToggleListener implements CompoundButton.OnCheckedChangeListener {

	final PerformanceDataHolder owner;
	final PerformanceCashVestingItem model;

	PerformanceToggleListener(PerformanceDataHolder owner, PerformanceCashVestingItem model) {
		this.owner = owner;
		this.model = model;
	}

	/** {@inheritDoc} */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int oldPosition = this.model.getPosition();
		int newPosition = this.owner.getPosition();
		this.model.notifyChanged(newPosition, oldPosition, isChecked);
	}

}
