/*
 * A ListView that works as a scrolling picker, where the row just after the first visible row
 * counts as the chosen item. Scrolling sets selectedPosition to the first visible row; when
 * scrolling stops, ScrollListener snaps to a whole row and calls setSelection, which stores the
 * position and notifies the item-selected listener. selectPrevious and selectNext move the
 * position one row and keep it inside the list. PickerItemAdapter draws PickerItem rows with an
 * optional sub-text. A touch that starts in the list asks the parent views not to intercept the
 * gesture.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PickerListView extends ListView {
    /**
     * Index of the first visible row; the chosen item is one row further on, as getSelectedIdx
     * shows.
     */
    private int selectedPosition = 0;
    private static int DOWN = -1;
    private static int UP = 1;
    /**
     * Holds UP, DOWN, or 0 before any scroll or fling has set it; ScrollListener reads it when
     * scrolling stops.
     */
    private int scrollDirection = 0;
    GestureDetector gestureDetector = null;
    View.OnTouchListener touchListener = null;


    public PickerListView(Context context) {
        super(context);
        init();
    }

    public PickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setFadingEdgeLength(0);
        this.setVerticalFadingEdgeEnabled(false);

        gestureDetector = new GestureDetector(new GestureListener());

        this.setOnTouchListener(new PickerTouchListener(this));

        this.setOnScrollListener(new ScrollListener());
    }

    private int getSelectedIdx() {
        // Offset by one, so with selectedPosition 3 the chosen item is at adapter index 4.
        return selectedPosition + 1;
    }

    public PickerItem getItemSelected() {
        int idx = getSelectedIdx();

        PickerItem item = null;

        // Returns null when there is no adapter or the index is past the last item, such as when
        // the first visible row is the last one.
        if (this.getAdapter() != null && idx > -1 && idx < this.getAdapter().getCount()) {
            item = (PickerItem) this.getAdapter().getItem(idx);
        }

        return item;
    }

    @Override
    public Object getSelectedItem() {
        int idx = getSelectedIdx();

        // Only the upper bound is checked here; getItemAtPosition does the lookup.
        if (this.getAdapter() == null || idx >= this.getAdapter().getCount()) {
            return null;
        }

        return this.getItemAtPosition(idx);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                final ViewParent parent = getParent();

                if (parent != null) {
                    // Only ACTION_DOWN is handled, and false is returned for every event, so the
                    // list never takes touches from its children; its job here is to keep a
                    // scrolling parent from stealing the gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        return false;
    }

    public boolean hasPrevious() {
        // Mirrors selectPrevious: a step back is possible only from position 1 or higher.
        return selectedPosition >= 1;
    }

    public void selectPrevious() {
        if (selectedPosition > 0) {
            selectedPosition--;

            this.setSelection(selectedPosition);
        } else {
            // At the top the position is clamped to 0 and setSelection is not called, so no
            // listener is notified.
            selectedPosition = 0;
        }
    }

    @Override
    public void setSelection(int i) {
        // Every selection change goes through here, and the ScrollListener snap path does too.
        selectedPosition = i;

        super.setSelection(i);

        if (this.getOnItemSelectedListener() != null) {
            // The listener always gets a null view and position 0 with id 0, so it must read the
            // choice through getSelectedItem or getItemSelected rather than from these arguments.
            this.getOnItemSelectedListener().onItemSelected(this, null, 0, 0);
        }
    }

    public boolean hasMoreBelow() {
        int size = this.getCount();

        // Example: with 10 rows, positions 0 to 6 return true and position 7 or higher returns
        // false.
        return selectedPosition < size - 3;
    }

    public void selectNext() {
        if (selectedPosition < this.getCount() - 1) {
            selectedPosition++;

            this.setSelection(selectedPosition);
        } else {
            // At the end the position is clamped to the last row without calling setSelection; an
            // empty list gives -1.
            selectedPosition = this.getCount() - 1;
        }
    }

    /**
     * A row's display text, an optional sub-text shown in parentheses, and a value of any type
     * that the caller gets back.
     */
    public static class PickerItem {
        private String text;
        private String subText;
        private Object value;

        public PickerItem(String text, Object value) {
            this.text = text;
            this.subText = null;
            this.value = value;
        }

        public PickerItem(String text, String subText, Object value) {
            this.text = text;
            this.subText = subText;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSubText() {
            return subText;
        }

        public void setSubText(String subText) {
            this.subText = subText;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    public static class PickerItemAdapter extends ArrayAdapter<PickerItem> {
        private final Context context;
        private final List<PickerItem> items;

        public PickerItemAdapter(Context context, List<PickerItem> items) {
            super(context, R.layout.widget_string_picker_spinner_item, items);

            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call inflates a new row instead of reusing convertView.
            View rowView = inflater.inflate(R.layout.widget_string_picker_spinner_item, parent, false);

            TextView textView = (TextView) rowView.findViewById(R.id.dateText);
            TextView textView2 = (TextView) rowView.findViewById(R.id.daysText);

            textView.setText(items.get(position).getText());

            // With no sub-text, the second view is hidden and the main text fills the row;
            // otherwise the main text wraps and sub-text "3" is shown as "(3)".
            if (StringUtils.isEmpty(items.get(position).getSubText())) {
                textView2.setVisibility(View.GONE);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textView2.setVisibility(View.VISIBLE);
                textView2.setText("(" + items.get(position).getSubText() + ")");
            }

            return rowView;
        }
    }

    /**
     * Class to determine the direction of the scroll
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int MIN_DISTANCE = 10;
        private static final int MIN_VELOCITY = 100;
        private static final int MAX_DRIFT = 100;

        private MotionEvent lastDownEvent = null;

        @Override
        public boolean onDown(MotionEvent event) {
            // Kept so that onFling can still measure the swipe when it gets a null start event.
            lastDownEvent = event;

            return super.onDown(event);
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float distanceX = 0, distanceY = 0;
            float driftY = 0;

            if (event1 == null) {
                event1 = lastDownEvent;
            }

            if (event1 != null && event2 != null) {
                distanceX = event2.getX() - event1.getX();
                // Measured from start to end as start minus end, so a finger moving up the screen
                // gives a positive distanceY, which is read as UP.
                distanceY = event1.getY() - event2.getY();
                driftY = Math.abs(distanceY);

                // A swipe counts as horizontal when vertical drift stays under 100 and the
                // horizontal speed and distance are both large enough; it changes nothing. A
                // vertical swipe needs horizontal drift under 100, speed of at least 100 and
                // distance of at least 10.
                if (driftY < MAX_DRIFT && Math.abs(velocityX) >= MIN_VELOCITY && Math.abs(distanceX) >= MIN_DISTANCE) {
                    // horizontal swipe
                } else if (Math.abs(distanceX) < MAX_DRIFT && Math.abs(velocityY) >= MIN_VELOCITY && Math.abs(distanceY) >= MIN_DISTANCE) {
                    // vertical swipe

                    if (distanceY > 0) {
                        scrollDirection = UP;
                    } else {
                        scrollDirection = DOWN;
                    }
                }
            }

            // Returning false leaves the fling unconsumed, so the list still scrolls by itself.
            return false;
        }
    }

    private class ScrollListener implements OnScrollListener {
        private int lastFirstVisible;
        private int visibleCount;
        private int minVisibleCount;
        private int firstVisible;

        public ScrollListener() {

        }

        /*
         * This method is called when the scroll state changes.  We want to see if the list was just stopped or if it is
         * just scrolling.  If it the list isn't moving, we want to use the selection logic to make sure we have the correct
         * item in the screen "selected".
         */
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //check if the first visible changed while scrolling.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // When scrolling stops, the direction is worked out from how far the first visible
                // row moved since the last stop: a rise means UP, and no change or a fall means
                // DOWN. This replaces any direction that onFling set.
                int lastFirstVisibleDiff = firstVisible - lastFirstVisible;

                lastFirstVisible = firstVisible;

                if (lastFirstVisibleDiff > 0) {
                    //scrolling up
                    scrollDirection = UP;
                } else {
                    //scrolling down
                    scrollDirection = DOWN;
                }
            }

            // Snapping happens only when the list is idle and the visible count is above
            // minVisibleCount.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && visibleCount > minVisibleCount) {
                //re-write the selected item based on what the adapter now holds.
                if (scrollDirection == UP) {
                    int scrollOffset = getFirstVisiblePosition();

                    if (getChildAt(0) != null) {

                        View child = getChildAt(0);
                        int height = (child.getHeight() / 2);

                        // When that child's bottom is at or above half its height, the pick moves
                        // one row further. Example: first visible 4, height 60 and bottom 25 give
                        // 5.
                        if (child.getBottom() <= height) {
                            //move the selection one row further down
                            scrollOffset++;
                        }
                    }

                    // Assigning and then calling setSelection keeps the field and the list's
                    // position in step, and it notifies the listener.
                    selectedPosition = scrollOffset;
                    setSelection(selectedPosition);
                } else if (scrollDirection == DOWN) {
                    int first = getFirstVisiblePosition();

                    // Scrolling down snaps straight to the first visible row with no half-height
                    // check.
                    selectedPosition = first;
                    setSelection(selectedPosition);
                }
            }
        }

        /*
         * This method is called when the scroll happens.  It tracks the item at position 0 on the screen
         * and the number of visible items.
         */
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisible = firstVisibleItem;
            visibleCount = visibleItemCount;

            // selectedPosition follows the first visible row during the scroll, before the idle
            // snap settles it.
            selectedPosition = firstVisibleItem;

            // minVisibleCount is only ever lowered here, toward the smallest visible count seen.
            if (minVisibleCount > visibleItemCount) {
                minVisibleCount = visibleItemCount;
            }
        }
    }
}
