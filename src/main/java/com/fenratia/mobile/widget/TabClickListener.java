package com.fenratia.mobile.widget;

import android.view.View;

/**
 * A tab click event listener object. 
 *
 * This class selects the tab with the registered tag on the tab widget.
 * 
 */
class TabClickListener implements View.OnClickListener
{
	/**
	 * The tag is fixed when the listener is created, so every click selects the same tab.
	 */
	final SchwabTabWidget tabWidget;
	final String tag;
	TabClickListener(SchwabTabWidget tabWidget, String tag)
	{
		this.tabWidget = tabWidget;
		this.tag = tag;
	}
	
    /* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
    @Override
    public void onClick(View v)
    {
    	tabWidget.selectTab(tag);
    }
}
