/*
 * Click handler that scrolls the horizontal scroll view forward by one page with FOCUS_RIGHT,
 * whichever view was clicked.
 */
package com.fenratia.mobile.widget;

import android.view.View;
import android.widget.HorizontalScrollView;

class ScrollRightClickListener implements View.OnClickListener
{
	final ScrollableSegmentedControl control;
	final HorizontalScrollView scrollView;
	
	ScrollRightClickListener(ScrollableSegmentedControl control, HorizontalScrollView scrollView)
	{
		this.control = control;
		this.scrollView = scrollView;
	}
	
    @Override
    public void onClick(View v)
    {
        scrollView.pageScroll(View.FOCUS_RIGHT);
    }
}
