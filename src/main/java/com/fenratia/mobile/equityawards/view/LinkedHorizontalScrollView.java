/*
 * Horizontal scroll view that reports each scroll change to an optional ScrollListener and can be
 * moved to a given position through syncScrollTo(). Overscrolling is always turned off.
 */
package com.fenratia.mobile.equityawards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class LinkedHorizontalScrollView extends HorizontalScrollView {
    public interface ScrollListener {
        void onScrolled(LinkedHorizontalScrollView linkedScrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollListener scrollListener = null;

    public LinkedHorizontalScrollView(Context context) {
        super(context);
    }

    public LinkedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener runs after the base class has handled the change, and only when one is set;
        // it receives this view, so one listener can serve several views.
        if (scrollListener != null)
            scrollListener.onScrolled(this, x, y, oldX, oldY);
    }

    // Overscrolling is always disabled, whatever mode is requested.
    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Only x and y are used; the old-position arguments mirror the ScrollListener.onScrolled
     * parameters and are ignored here.
     */
    public void syncScrollTo(int x, int y, int oldX, int oldY) {
        scrollTo(x, y);
    }

    /**
     * Passing null stops notifications, since onScrollChanged() checks for a listener before
     * calling it.
     */
    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }
}
