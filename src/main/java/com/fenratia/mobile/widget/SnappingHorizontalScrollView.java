package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;


/**
 * Uses a HorizontalScrollView to horizontally scroll to each inner layout item
 * and snap appropriately on touch events
 */
@SuppressLint("ClickableViewAccessibility")
public class SnappingHorizontalScrollView extends HorizontalScrollView implements GestureDetector.OnGestureListener,
                                                                                  View.OnTouchListener {
    /**
     * Fling thresholds: pixels of travel and pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 300;

    private static final int SWIPE_MIN_VELOCITY = 300;
	/**
	 * The drag threshold is the view width divided by this, e.g. 108 px on a 1080 px wide view.
	 */
	private static final int SNAP_FRACTION_DIVISOR = 10;

    /**
     * Inner layout container
     */
    private LinearLayout itemContainer;

    /**
     * The x value to scroll to
     */
    private int targetScrollX = 0;

    /**
     * The active item index
     */
    private int currentItem = 0;

    /**
     * Drag tracking
     */
    private float downX = 0;
    private float lastX;
    private boolean firstTouch = true;

    /**
     * Gesture detection
     */
    private GestureDetector gestureDetector;

    private boolean flingDisabled = true;
    
    @SuppressLint("ClickableViewAccessibility")
	public SnappingHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflate the inner layout
        LayoutInflater.from(getContext()).inflate( R.layout.widget_snapping_horizontal_scroll_view, this);
        // Until this is set, addView puts children on the scroll view itself, which is how the
        // inflated container gets attached. Later children go into the container.
        itemContainer = (LinearLayout) findViewById(R.id.inner_layout_container);
        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        // Configure gesture detection
        gestureDetector = new GestureDetector(context, this);
        // The listener sees events before onTouchEvent. Returning true on ACTION_UP keeps the
        // scroll view's own release handling from running, so the snap below decides the final
        // position.
        setOnTouchListener(this);
    }

    public SnappingHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SnappingHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (itemContainer == null) {
            super.addView(child, index, params);
        } else {
            itemContainer.addView(child, index, params);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed;
        if (gestureDetector.onTouchEvent(event)) {
            consumed = true;
        } else {
            consumed = gestureDetector.onTouchEvent(event);
            // Raw screen x stays steady while the view scrolls under the finger, unlike
            // view-relative x.
            final int x = (int) event.getRawX();
            int prevItem = currentItem;
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // User is dragging
                    if (firstTouch) {
                        downX = x;
                        firstTouch = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    firstTouch = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // User released
                    if (firstTouch) {
                        downX = x;
                    }
                    firstTouch = true;

                    lastX = x;

                    consumed = true;
                    int dragItemFraction = v.getMeasuredWidth() / SNAP_FRACTION_DIVISOR;

                    // Snap to the neighbouring item once the drag exceeds a tenth of the width
                    if (downX - lastX > dragItemFraction) {
                        if (currentItem < itemContainer.getChildCount() - 1) {
                            currentItem++;
                        }
                    } else if (lastX - downX > dragItemFraction && currentItem > 0) {
                        currentItem--;
                    }

                    // An item's scroll offset is the sum of the measured widths before it. With
                    // items 300 px wide, item 2 starts at 600.
                    targetScrollX = 0;
                    for (int i = 0; i < currentItem; i++) {
                        targetScrollX += itemContainer.getChildAt(i).getMeasuredWidth();
                    }
                    smoothScrollTo(targetScrollX, 0);

                    if (onSnapListener != null) {
                        // Notifies only when the item changed, so a drag that snaps back stays
                        // silent.
                        if (prevItem != currentItem) {
                            onSnapListener.onItemSelected(currentItem);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return consumed;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean consumed = false;
        if (flingDisabled) {
            return consumed;
        }

        int prevItem = currentItem;
        if (e1 == null || e2 == null) {
            return consumed;
        }
        
        final float xDistance = e1.getX() - e2.getX();

        if (xDistance > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) { // left
            consumed = true;
            if (currentItem < itemContainer.getChildCount() - 1) {
                currentItem++;
            }
        } else if (xDistance < -SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) { // right
            consumed = true;
            if (currentItem > 0) {
                currentItem--;
            }
        }

        // Perform the scroll
        targetScrollX = 0;
        for (int i = 0; i < currentItem; i++) {
            targetScrollX += itemContainer.getChildAt(i).getMeasuredWidth();
        }
        smoothScrollTo(0, targetScrollX);

        if (onSnapListener != null) {
            if (prevItem != currentItem) {
                onSnapListener.onItemSelected(currentItem);
            }
        }

        return consumed;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Gets the layout container
     * 
     * @return The layout container
     */
    public LinearLayout getLayoutContainer() {
        return itemContainer;
    }

    /**
     * Returns the number of items in the layout container
     */
    public int getItemsCount() {
        // Returns 0 before the container exists.
        return itemContainer != null ? itemContainer.getChildCount() : 0;
    }

    /**
     * Gets the page at the given index
     * 
     * @param index The index of the page
     * @return The page at the given index
     */
    public View getItemAt(int index) {
        return index < getItemsCount() ? itemContainer.getChildAt(index) : null;
    }

    /**
     * Defines an interface for a callback to be invoked when an item in this scroller
     * is selected or dragged
     */
    public interface OnSnapListener {

        /**
         * Used to notify when page is changed
         * 
         * @param position The index of the currently selected item
         */
        public void onItemSelected(int position);
    }

    private OnSnapListener onSnapListener = null;

    /**
     * Sets a listener which gets fired when an item is selected
     * 
     * @param l The listener
     */
    public void setOnSnapListener(OnSnapListener l) {
        onSnapListener = l;
    }

    /**
     * Sets the active item index
     * 
     * @param index The new active item index
     */
    public void setActiveItem(int index) {
        // The same index or one out of range is a no-op. Before the first measure all widths are
        // 0, so the scroll goes to 0.
        if (currentItem != index && index >= 0 && index < this.getItemsCount()) {
            currentItem = index;
            targetScrollX = 0;
            for (int i = 0; i < currentItem; i++) {
                targetScrollX += itemContainer.getChildAt(i).getMeasuredWidth();
            }
            smoothScrollTo(targetScrollX, 0);
            if (onSnapListener != null) {
                // Also fires for programmatic changes, not only drags.
                onSnapListener.onItemSelected(currentItem);
            }
        }
    }

	/**
	 * Returns the index of the item represented by the given View.
	 *
	 * @param item The View we are attempting to find the index of.
	 */
	public int indexOfItem(View item) {
		int result = -1;
		// The last match wins. Returns -1 if the view is not a direct child of the container.
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			if (itemContainer.getChildAt(i) == item) {
				result = i;
			}
		}
		
		return result;
	}
}
