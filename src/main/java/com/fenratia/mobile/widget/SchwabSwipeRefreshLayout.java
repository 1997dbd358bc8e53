package com.fenratia.mobile.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * SwipeRefreshLayout that decides whether the pull to refresh may start by
 * checking a registered set of nested children that can scroll up.
 */
public class SchwabSwipeRefreshLayout extends SwipeRefreshLayout {

	public SchwabSwipeRefreshLayout(Context context) {
		super(context);
	}

	public SchwabSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Holds views resolved at registration time; ids not found then are stored as null and skipped
	 * later.
	 */
	private View[] swipeableChildren;
	
	/**
	 * Converts ids of children into views for internal use 
	 * @param ids The ids of children that can scroll up when they are nested within other views.
	 */
	public void setSwipeableChildren(int ...ids) {
		assert ids != null;

		// Replaces the whole set rather than adding to it.
		this.swipeableChildren = new View[ids.length];
		for (int x=0; x<ids.length; x++) {
			this.swipeableChildren[x] = findViewById(ids[x]);	
		}
	}
	
	/**
	 * Adds the id to the list of children that can scroll up.
	 * @param id
	 */
	public void addSwipeableChildId(int id) {
		
		View[] ids;
		int x1 = 0;
		if (this.swipeableChildren == null) {
			ids = new View[1];
		} else {
			ids = new View[this.swipeableChildren.length+1];
			for (int x=0; x<this.swipeableChildren.length; x++) {
				// Registered views, including null entries, are kept as they are.
				ids[x] = this.swipeableChildren[x];
			}
			x1 = this.swipeableChildren.length;
		}
		// x1 is the old length: with 2 registered, the array has 3 slots and the new id goes at
		// index 2.
		ids[x1] = findViewById(id);
		this.swipeableChildren = ids;
		
	}
	
	/**
	 * Adds the view to the list of children that can scroll up.
	 * @param child
	 */
	public void addSwipeableChild(View child) {
		
		// The view is stored as given, without any lookup; a null entry is skipped in
		// canChildScrollUp.
		View[] views=null;
		int x1=0;
		if (this.swipeableChildren != null) {
			views = new View[this.swipeableChildren.length];
			for (int x=0; x<this.swipeableChildren.length; x++) {
				views[x] = this.swipeableChildren[x];
			}
		}
		
		if (views == null) {
			
			this.swipeableChildren = new View[1];
			
		} else {
			
			this.swipeableChildren = new View[views.length + 1];
			for (int x=0; x<views.length; x++) {
				this.swipeableChildren[x] = views[x];
			}
			x1 = views.length;
			
		}
		
		this.swipeableChildren[x1] = child;
	}
	
	/**
	 * Removes the child views from the list of children that can scroll up.
	 */
	public void clearSwipeableChildren() {
		// With no children registered, canChildScrollUp returns false, so a refresh can start from
		// any position.
		this.swipeableChildren = null;
	}

	/* Keeps the pull to refresh from starting while a registered, visible
	 * child can still scroll up.
	 */
	@Override
	public boolean canChildScrollUp() {
		
		// See if the current child view can scroll up.
		if (this.swipeableChildren != null && this.swipeableChildren.length > 0) {
			// The layout's own default check is not consulted; only registered, shown children can
			// block a refresh.
			for (View child : this.swipeableChildren) {
				if (child != null && child.isShown() && canViewScrollUp(child)) {
					return true;
				}
			}
		}

		return false;
	}
	
	private static boolean canViewScrollUp(View v) {
		
		// Before API 14, fall back to the list position or the scroll offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A direction of -1 asks whether the view can scroll toward its top.
            return ViewCompat.canScrollVertically(v, -1);
        } else {
            if (v instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) v;
                // First visible position 3, or item 0 with top -10 under 0 top padding, both count
                // as scrollable up.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return v.getScrollY() > 0;
            }
        }
		
	}

}
