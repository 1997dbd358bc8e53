/*
 * Opens quote details for the call symbol on the left side of the options chain row it was created
 * for.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.view.View;

class OptionsLeftClickListener implements View.OnClickListener
{
	final OptionsChainsAdapter.OptionsChainRow holder;

	OptionsLeftClickListener(OptionsChainsAdapter.OptionsChainRow holder_)
	{
		this.holder = holder_;
	}

	@Override
	public void onClick(View v)
	{
		this.holder.openQuoteDetails(false);
	}
}
