package com.fenratia.mobile.widget;

import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * {@link ViewTreeObserver.OnPreDrawListener} used to capture position changes to caller's anchor.
 */
class SwipeRefreshHintPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final View anchor;
	final SwipeRefreshLayout refreshLayout;
	final SwipeRefreshHintLayout hintLayout;
	private Rect lastRect;
	private Rect currentRect;

	
	SwipeRefreshHintPreDrawListener(SwipeRefreshHintLayout hintLayout, View anchor, SwipeRefreshLayout refreshLayout) {
		this.hintLayout = hintLayout;
		this.anchor = anchor;
		this.refreshLayout = refreshLayout;
		lastRect = new Rect();
		currentRect = new Rect();
	}


	/**
	 * The rect spans from the refresh layout's top to the anchor's top, so its height is the gap
	 * the hint fills.
	 */
	@Override
	public boolean onPreDraw() {
		// the current anchor rect
		currentRect.set(this.anchor.getLeft(), 0, this.anchor.getRight(), this.anchor.getTop());
		
		//update the container position if the anchor position has changed since the last measure pass
		if (!lastRect.equals(currentRect)) {

			// A negative gap or a running refresh collapses the hint to zero height.
			if(currentRect.height() >= 0 && !this.refreshLayout.isRefreshing()){
				this.hintLayout.getLayoutParams().height = currentRect.height();
			} else {
				this.hintLayout.getLayoutParams().height = 0;
			}
			
			this.hintLayout.requestLayout();
			// Remembering the rect limits layout requests to real changes instead of every frame.
			lastRect.set(currentRect);
		}
		
		// Returning true lets the current frame draw.
		return true;
	}
}
