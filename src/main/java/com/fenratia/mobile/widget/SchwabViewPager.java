/*
 * Wraps ViewPager so swiping can be switched off at runtime; while swipeEnabled is false, both
 * touch callbacks return false without calling the superclass, so the pager neither pages nor
 * scrolls under a finger.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose touch (swipe) handling can be turned off.
 */
public class SchwabViewPager extends ViewPager
{

    private boolean swipeEnabled = true;

    public SchwabViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.swipeEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (swipeEnabled) return super.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Not intercepting leaves the whole gesture to child views, so they still get touches
        // while swiping is off.
        if (swipeEnabled) return super.onInterceptTouchEvent(event);
        return false;
    }

    public void setSwipeEnabled(boolean enabled)
    {
        swipeEnabled = enabled;
    }

    public boolean getSwipeEnabled()
    {
        return swipeEnabled;
    }
}
