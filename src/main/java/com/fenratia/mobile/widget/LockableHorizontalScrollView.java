package com.fenratia.mobile.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller whose touch handling depends on setScrollingLocked; the flag is false until
 * set.
 */
public class LockableHorizontalScrollView extends HorizontalScrollView {
	private boolean scrollingLocked = false;

	public LockableHorizontalScrollView(Context context) {
		super(context);
	}

	public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LockableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LockableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public void setScrollingLocked(boolean scrollingLocked) {
		this.scrollingLocked = scrollingLocked;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    switch (event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	        // For ACTION_DOWN, the base class sees the event only while the flag is false.
	        // Otherwise false is returned, so the rest of that gesture is not delivered here.
	        if (!scrollingLocked)
	        	return super.onTouchEvent(event);
	        else
	        	return !scrollingLocked;
	    default:
	        return super.onTouchEvent(event);
	    }
	}
	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are taken from child views only while the flag is false.
        return scrollingLocked ? false : super.onInterceptTouchEvent(ev);
    }
}
