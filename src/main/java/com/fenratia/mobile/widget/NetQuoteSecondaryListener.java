/*
 * Click listener that asks the held NetQuoteWidget to show its dialog, whichever view was clicked.
 */
package com.fenratia.mobile.widget;

import android.view.View;

/* package */ class NetQuoteSecondaryListener implements View.OnClickListener
{
	/* package */ final NetQuoteWidget widget;
	
	NetQuoteSecondaryListener(NetQuoteWidget widget)
	{
		this.widget = widget;
	}

	public void onClick(View v)
	{
		widget.showDialog();
	}
}
