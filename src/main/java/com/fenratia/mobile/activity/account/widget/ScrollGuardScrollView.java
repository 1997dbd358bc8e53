/*
 * Vertical ScrollView that intercepts touch events only while a gesture detector judges the
 * movement vertical, leaving horizontal swipes to its children. onInterceptTouchEvent feeds each
 * event to both the superclass and the detector and keeps the superclass answer only when the
 * detector's listener returned true.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Monitors the motion event of a View. Filters out any horizontal scrolling.
 */
public class ScrollGuardScrollView extends ScrollView
{

  private GestureDetector gestureDetector;

  public ScrollGuardScrollView (Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.gestureDetector = new GestureDetector(new VerticalScrollGestureListener());
    // A zero fading edge length turns off the faded top and bottom edges.
    setFadingEdgeLength(0);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent ev) 
  {
      return super.onTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    boolean parentResult = super.onInterceptTouchEvent(ev);
    // The superclass is called for every event, even when its answer is then discarded.
    return gestureDetector.onTouchEvent(ev) ? parentResult : false;
  }

  class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener
  {
    @Override
    public boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
      // return true if scroll was vertical; false if it was horizontal.
      try
      {
        // Example: distanceX 12 and distanceY 4 returns false, so the ScrollView does not
        // intercept; equal distances also count as horizontal.
        return Math.abs(distanceY) > Math.abs(distanceX) ? true : false;
      }
      catch (Exception e)
      {}
      return false;
    }
  }

}
