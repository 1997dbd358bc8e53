package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that ignores its own touch handling while a horizontal scroll is in progress
 */
public class ScrollGuardListView extends ListView
{

    private GestureDetector gestureDetector;
    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener
    {

        /**
         *  If horizontal scrolling is determined to be in progress then we want to return true
         *  otherwise return the default of false to handle touchevents.
         * @param e1 - the on down event that started the scroll
         * @param e2 - the current move event
         * @param distanceX - the horizontal scrolling distance
         * @param distanceY - the vertical scrolling distance
         * @return - boolean indicating if the scroll is horizontal
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            try
            {
                // Strictly greater, so equal distances count as vertical. For example, distanceX
                // 12 and distanceY 5 mark the scroll horizontal.
                if (Math.abs(distanceX) > Math.abs(distanceY))
                {
                    // The flag keeps its value after the gesture ends. Only the next onScroll
                    // changes it.
                    isHorizontalScroll = true;
                    return isHorizontalScroll;
                }
                else
                {
                    isHorizontalScroll = false;
                    return isHorizontalScroll;
                }
            }
            catch (Exception e)
            {

            }

            return false;
        }
    }//ScrollDirectionListener

    private boolean isHorizontalScroll;

    /**
     * Sets up the gesture detector and turns off the fading edge
     * @param context - the context the list will be used in
     * @param attrs - any specific attributes
     */
    public ScrollGuardListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gestureDetector = new GestureDetector(new ScrollDirectionListener());
        setFadingEdgeLength(0);
        isHorizontalScroll = false;
    }


    /**
     * Touch events are not handled by the list while the scroll
     * is determined to be horizontal.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // While the flag is set, the list declines the event and does not scroll itself.
        if(isHorizontalScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    /**
     * When touch events happen this is intercepted and passed to gesture detector for inspection.
     * If the gesture detector handles the event true is returned, otherwise
     * the value returned by super.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // super runs first so the list's own intercept handling sees every event, even when the
        // detector claims it.
        boolean yup = super.onInterceptTouchEvent(ev);
        // True only from a horizontal onScroll. The list then takes the gesture from its children,
        // and onTouchEvent declines it while the flag holds.
        if(gestureDetector.onTouchEvent(ev))
        {
            return true;
        }
        return yup;
    }
}
