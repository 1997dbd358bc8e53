/*
 * Click listener that forwards each click, whatever the view, to the held FilterButton's
 * notifyClick.
 */
package com.fenratia.mobile.widget;

import android.view.View;

/* package */ class FilterButtonPrimaryClickListener implements View.OnClickListener 
{
	/* package */ final FilterButton button;
	
	FilterButtonPrimaryClickListener(FilterButton button) 
	{
		this.button = button;
	}

	public void onClick(View v) 
	{
		button.notifyClick();
	}
}
