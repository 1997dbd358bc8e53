/*
 * Click listener that calls the widget's notifyMarketableClicked, the same call the refresh
 * listener makes.
 */
package com.fenratia.mobile.widget;

import android.view.View;

/* package */ class NetQuoteRetryListener implements View.OnClickListener
{
	/* package */ final NetQuoteWidget widget;
	
	NetQuoteRetryListener(NetQuoteWidget widget)
	{
		this.widget = widget;
	}

	public void onClick(View v)
	{
		widget.notifyMarketableClicked();
	}
}
