/*
 * After each global layout pass, shows the control's previous and next buttons when the scroll
 * view's first child is wider than the scroll view, and hides them otherwise.
 */
package com.fenratia.mobile.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

class ScrollArrowsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final ScrollableSegmentedControl control;
	final HorizontalScrollView scrollView;
	ScrollArrowsLayoutListener(ScrollableSegmentedControl control, HorizontalScrollView scrollView)
	{
		this.control = control;
		this.scrollView = scrollView;
	}
	
	@Override
	public void onGlobalLayout() 
	{
		Rect scrollViewRect = new Rect();
		
		scrollView.getHitRect(scrollViewRect);
		View child = scrollView.getChildAt(0);
		
		// Before a child is added, the buttons keep whatever visibility they had.
		if(child != null)
		{
			Rect childRect = new Rect();
			child.getHitRect(childRect);
			
			// Equal widths count as fitting, e.g. a 300 px child in a 300 px view hides both.
			if(childRect.width() <= scrollViewRect.width())
			{
				control.previousButton.setVisibility(View.GONE);
		    	control.nextButton.setVisibility(View.GONE);
			}
			else
			{
				control.previousButton.setVisibility(View.VISIBLE);
		    	control.nextButton.setVisibility(View.VISIBLE);
			}
		}
    }
}
