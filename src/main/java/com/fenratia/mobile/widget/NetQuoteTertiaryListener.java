/*
 * Click listener that passes every click to the held NetQuoteWidget's notifyDescriptionClicked.
 */
package com.fenratia.mobile.widget;

import android.view.View;

/* package */ class NetQuoteTertiaryListener implements View.OnClickListener
{
	/* package */ final NetQuoteWidget widget;
	
	NetQuoteTertiaryListener(NetQuoteWidget widget)
	{
		this.widget = widget;
	}

	public void onClick(View v)
	{
		widget.notifyDescriptionClicked();
	}
}
