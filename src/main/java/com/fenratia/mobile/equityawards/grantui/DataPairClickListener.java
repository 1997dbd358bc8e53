/*
 * Click listener that hands a VestDateItem's title, built vest date and highlight flag back to its
 * DataPairViewHolder, which opens the vest date details screen.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.VestDateItem;

class DataPairClickListener implements View.OnClickListener {
	final DataPairViewHolder owner;
	final VestDateItem model;

	DataPairClickListener(DataPairViewHolder caller, VestDateItem model) {
		owner = caller;
		this.model = model;
	}

	@Override public void onClick(View view) {
		owner.openVestDateDetails(model.getTitle(), model.getBuiltVestDate(), model.isHighlighted());
	}
}
