/*
 * Click listener that forwards each click, whatever the view, to the held FilterButton's
 * notifyClear.
 */
package com.fenratia.mobile.widget;

import android.view.View;

/* package */ class FilterButtonSecondaryClickListener implements View.OnClickListener 
{
	/* package */ final FilterButton button;
	
	FilterButtonSecondaryClickListener(FilterButton button) 
	{
		this.button = button;
	}

	public void onClick(View v) 
	{
		button.notifyClear();
	}
}
