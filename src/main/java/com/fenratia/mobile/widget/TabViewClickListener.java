package com.fenratia.mobile.widget;

import android.view.View;

/**
 * A tab click event listener object. 
 *
 * This class will execute the callback on behalf of a registered tab view object.
 * 
 */
class TabViewClickListener implements View.OnClickListener
{
	final SchwabTabWidget tabWidget;
	final SchwabTabWidget.TabGroup handler;
	final View tabView;
	final SchwabTabWidget.Tab tab;
	
	TabViewClickListener(SchwabTabWidget tabWidget, SchwabTabWidget.TabGroup handler, View tabView, SchwabTabWidget.Tab tab)
	{
		this.tabWidget = tabWidget;
		this.handler = handler;
		this.tabView = tabView;
		this.tab = tab;
	}
	
    /* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
    @Override
    public void onClick(View v)
    {
    	// The tab view's id is used as the group's selected index, so ids must match indexes. The
    	// index is set before the widget switches tabs by tag.
    	handler.setSelectedIndex(tabView.getId());
    	tabWidget.setCurrentTabByTag(tab.getTag());
    }
}
