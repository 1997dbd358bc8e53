/*
 * Opens quote details for the put symbol on the right side of the options chain row it was created
 * for.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.view.View;

class OptionsRightClickListener implements View.OnClickListener
{
	final OptionsChainsAdapter.OptionsChainRow holder;

	OptionsRightClickListener(OptionsChainsAdapter.OptionsChainRow holder_)
	{
		this.holder = holder_;
	}

	@Override
	public void onClick(View v)
	{
		this.holder.openQuoteDetails(true);
	}
}
