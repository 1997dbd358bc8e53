/*
 * Dialog button listener that dismisses the NetQuoteWidget's own dialog field rather than the
 * dialog passed in.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;

/* package */ class NetQuoteDismissListener implements DialogInterface.OnClickListener
{
	/* package */ final NetQuoteWidget widget;
	
	NetQuoteDismissListener(NetQuoteWidget widget)
	{
		this.widget = widget;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		widget.dialog.dismiss();
	}
}
