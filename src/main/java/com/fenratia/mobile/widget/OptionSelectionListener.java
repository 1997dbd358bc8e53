package com.fenratia.mobile.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selection listener that tracks the selected position of an AccountSelector
 */
class OptionSelectionListener implements AdapterView.OnItemSelectedListener {

	final AccountSelector owner;

	/**
	 * Constructor
	 * 
	 * @param owner Owning AccountSelector
	 */
	OptionSelectionListener(AccountSelector owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Listeners hear only real changes. onNothingSelected resets to -1, so the next selection
		// always notifies, even at the same position.
		if (this.owner.selectedPosition != position) {
			this.owner.selectedPosition = position;
			this.owner.selectPosition(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		this.owner.selectedPosition = -1;
	}

}
