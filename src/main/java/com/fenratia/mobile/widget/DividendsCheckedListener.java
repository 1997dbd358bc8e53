/*
 * Forwards check changes from a compound button to the driListener of its EquityReinvestDividends.
 * The field is read on each change, so a listener set later still receives events, and nothing
 * happens while it is null.
 */
package com.fenratia.mobile.widget;

import android.widget.CompoundButton;

class DividendsCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final EquityReinvestDividends dividends;

	DividendsCheckedListener(EquityReinvestDividends _dividends)
	{
		dividends = _dividends;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (dividends.driListener != null) 
		{
			dividends.driListener.onChanged(isChecked);
		}
	}
}
