package com.fenratia.mobile.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handles user touch events on the swipeable scroll views.
 */
class SwipeTouchListener implements View.OnTouchListener {

    final SwipableWidget widget;


    SwipeTouchListener(SwipableWidget widget) {
        this.widget = widget;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        
        //let the gesture detector handle the event first
        final boolean handled = widget.gestureDetector.onTouchEvent(event);
        // Flings and other gestures the detector consumes skip the snap.
        if (!handled) {
            // if the gesture detector did not handle it, snap to the closest page when the touch ends
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Rounds to the nearest page, e.g. width 400 and scrollX 650 give (650 + 200) /
                // 400 = 2, snapping to x 800.
                int scrollX = widget.getScrollX();
                int featureWidth = v.getMeasuredWidth();

                // Find closest view to screen center.
                widget.currentPage = (scrollX + (featureWidth / 2)) / featureWidth;
                int newX = widget.currentPage * featureWidth;
                widget.smoothScrollTo(newX, 0);

                // Notify the listener that a snap has occurred
                if (widget.swipeChangeListener != null) {
                    widget.swipeChangeListener.onSwipeChanged(widget.currentPage);
                }

                // Consuming the up or cancel event keeps the scroll view from handling it and
                // overriding the snap.
                return true;
            }
            // Other unhandled events fall through to the view's own scrolling.
            return false;
        } else {
            return true;
        }
    }
}
