/*
 * Shows one cash vesting row in a list: the constructor inflates the cash data row layout and
 * finds its three text views once, and bind copies the item's vest date, cash units and cash value
 * into them as plain text.
 */
package com.fenratia.mobile.equityawards.vestingschedule;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.CashVestingItem;

public class CashDataHolder extends ViewModelHolder<CashVestingItem> {
	private TextView vestDateView;
	private TextView unitsVestedView;
	private TextView valueView;

	public CashDataHolder(final ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_cash_data);
		vestDateView = (TextView) itemView.findViewById(R.id.vestDate);
		unitsVestedView = (TextView) itemView.findViewById(R.id.unitsVested);
		valueView = (TextView) itemView.findViewById(R.id.value);
	}
	
	/**
	 * Every view is set on each call, so a reused row keeps nothing from the item it showed
	 * before.
	 */
	@Override
	public void bind(CashVestingItem item) {
		vestDateView.setText(item.getVestDate());
		unitsVestedView.setText(item.getCashUnits());
		valueView.setText(item.getCashValue());
	}

}
