package com.fenratia.mobile.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Links this layout to a SwipeRefreshLayout by adding a SwipeRefreshHintPreDrawListener to the
 * refresh layout's first child, so the listener runs before each draw of that content.
 */
public class SwipeRefreshHintLayout extends RelativeLayout {
	public SwipeRefreshHintLayout(Context context) {
		super(context);
	}
	
	public SwipeRefreshHintLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SwipeRefreshHintLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setSwipeLayoutTarget(SwipeRefreshLayout swipeLayout) {
		// Get content container within SwipeRefreshLayout
		View contentView = swipeLayout.getChildAt(0);
		
		// A SwipeRefreshLayout with no child gets no listener. Each call on one with a child adds
		// another listener, and none is removed here.
		if (contentView != null) {
			// Observe the content container before each draw
			contentView.getViewTreeObserver().addOnPreDrawListener(
					new SwipeRefreshHintPreDrawListener(this, contentView, swipeLayout));
		}
	}
}
