/*
 * Click listener that calls the widget's notifyMarketableClicked, the same call the retry listener
 * makes.
 */
package com.fenratia.mobile.widget;

import android.view.View;

/* package */ class NetQuoteRefreshListener implements View.OnClickListener
{
	/* package */ final NetQuoteWidget widget;
	
	NetQuoteRefreshListener(NetQuoteWidget widget)
	{
		this.widget = widget;
	}

	public void onClick(View v)
	{
		widget.notifyMarketableClicked();
	}
}
