package com.fenratia.mobile.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener used by the swipe remove feature.
 */
class TouchListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchListView listView;

    TouchListGestureListener(TouchListView touchListViewThis) {
        listView = touchListViewThis;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean result = false;
        // Check if swipe removal is active.
        if (listView.dragView != null) {

            // Only rightward flings above 1000 pixels per second can start a removal.
            if (velocityX > 1000.0F) {
                // See if the fling ended in the right third of the view
                Rect rect = listView.tempRect;
                listView.dragView.getDrawingRect(rect);
                // Example: a drag view 900 wide needs the fling to end beyond x 600.
                if (e2.getX() > rect.right * 2 / 3) {
                    // Start remove.
                    listView.stopDragging();
                    listView.removeListener.remove(listView.dragPosition);
                    listView.setRemoving(true);
                }
            }

            // Any fling during a drag is consumed, even when nothing is removed.
            result = true;
        }

        return result;

    }
}
