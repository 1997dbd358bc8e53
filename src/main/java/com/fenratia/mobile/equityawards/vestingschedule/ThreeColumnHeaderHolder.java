/*
 * Shows the three-column header of a vesting schedule table: the constructor inflates the header
 * layout and looks up the date, units and value text views once, and bind fills them from a
 * VestingHeader.
 */
package com.fenratia.mobile.equityawards.vestingschedule;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.VestingHeader;

/**
 * Three column vert header. first column, second column, and third column.
 */
public class ThreeColumnHeaderHolder extends ViewModelHolder<VestingHeader> {

	private TextView vestDateView;
	private TextView unitsVestedView;
	private TextView valueView;

	public ThreeColumnHeaderHolder(ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_three_column_header);
		this.vestDateView = (TextView) itemView.findViewById(R.id.vestDate);
        this.unitsVestedView = (TextView) itemView.findViewById(R.id.unitsVested);
        this.valueView = (TextView) itemView.findViewById(R.id.value);
	}



	/** {@inheritDoc} */
	@Override
	public void bind(VestingHeader item) {
		// Each header string is parsed with Html.fromHtml, so markup in it shows as styled text
		// rather than as literal tags.
		vestDateView.setText(Html.fromHtml(item.getVestDateHeader()));
		unitsVestedView.setText(Html.fromHtml(item.getUnitsVestedHeader()));
		valueView.setText(Html.fromHtml(item.getValueHeader()));
	}

}
