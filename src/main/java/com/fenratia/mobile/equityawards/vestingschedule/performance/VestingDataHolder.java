/*
 * Shows one two-column vesting data row: the constructor inflates the vesting data layout and
 * finds the two column views once, and bind puts the LabelValueItem's label in the first column
 * and its value in the second, as plain text without HTML parsing.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.LabelValueItem;

public class VestingDataHolder extends ViewModelHolder<LabelValueItem> {

	private TextView firstColumnView;
	private TextView secondColumnView;

	public VestingDataHolder(final ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_data);

		firstColumnView = (TextView) itemView.findViewById(R.id.firstColumn);
		secondColumnView = (TextView) itemView.findViewById(R.id.secondColumn);

	}

	@Override
	public void bind(LabelValueItem item) {
		firstColumnView.setText(item.getLabel());
		secondColumnView.setText(item.getValue());
	}
}
