/*
 * Forwards a check change of a row's arrow toggle to the bound PerformanceShareVestingItem. It
 * passes the holder's current getPosition(), the position stored in the item and the new checked
 * state, all read fresh on each event.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import android.widget.CompoundButton;

import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceShareVestingItem;

class PerformanceAltToggleListener implements CompoundButton.OnCheckedChangeListener {

	final PerformanceAltDataHolder owner;
	final PerformanceShareVestingItem model;

	PerformanceAltToggleListener(PerformanceAltDataHolder owner, PerformanceShareVestingItem model) {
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
