/*
 * Runnable that calls expand() on the list view given at construction each time it runs.
 */
package com.fenratia.mobile.widget;

/* package */ class ExpandedListViewRunnable implements Runnable
{
	/* package */ final ExpandedListView listView;
	
	ExpandedListViewRunnable(ExpandedListView listView)
	{
		this.listView = listView;
	}

	public void run()
	{
		listView.expand();
	}
}
