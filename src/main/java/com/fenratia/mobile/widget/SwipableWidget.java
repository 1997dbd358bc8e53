package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenratia.mobile.event.bus.LogcatLogger;

/**
 * Horizontal pager built on HorizontalScrollView. Pages from addPage go into one horizontal
 * LinearLayout. A fling moves currentPage forward or back with wraparound, smooth-scrolls to
 * currentPage times the measured width, and notifies the OnSwipeChangeListener. scrollOffset holds
 * the page count and serves as the wrap modulus.
 */
public class SwipableWidget extends HorizontalScrollView {
	private static final int MIN_SWIPE_DISTANCE = 5; // pixels
	private static final int MIN_SWIPE_VELOCITY = 300;

	/**
	 * Zero-based index of the page shown. Flings change it; scrollToPage does not.
	 */
	public int currentPage = 0;
	private int scrollOffset = 0;
	
	private LinearLayout pageContainer = null;

	OnSwipeChangeListener swipeChangeListener;
	GestureDetector gestureDetector;

	public interface OnSwipeChangeListener {
		public void onSwipeChanged(int newPage);
	}

	public SwipableWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestures();
	}

	public SwipableWidget(Context context) {
		super(context);
		initGestures();
	}
	
	public SwipableWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGestures();
	}
	public void setOnSwipeChangeListener(OnSwipeChangeListener listener) {
		this.swipeChangeListener = listener;
	}
	
	private void createPageContainer() {
		pageContainer = new LinearLayout(getContext());
		pageContainer.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		pageContainer.setOrientation(LinearLayout.HORIZONTAL);
		
		addView(pageContainer);
	}
	
	/**
	 * Page n starts at x = width × n, which assumes every page is as wide as this widget. For
	 * example, a width of 480 and page 2 scroll to x 960.
	 */
	public void scrollToPage(int pageNumber) {
		smoothScrollTo(getMeasuredWidth() * pageNumber, 0);
	}

	public void addPage(View v) {
		if (pageContainer == null) {
			createPageContainer();
		}
		
		pageContainer.addView(v);
		scrollOffset = pageContainer.getChildCount();
	}

	/**
	 * currentPage keeps its value. A container is created first when none exists, so the removal
	 * below always has a view to act on.
	 */
	public void clearPages() {
		if (pageContainer == null) {
			createPageContainer();
		}
		
		pageContainer.setVisibility(View.GONE);
		removeView(pageContainer);
		pageContainer = null;
		scrollOffset = 0;
	}
	
	private int nextIndex(int start, int maxIndex) {
		return wrapIndex(start + 1, maxIndex);
	}
	
	private int previousIndex(int start, int maxIndex) {
		return wrapIndex(start - 1, maxIndex);
	}
	
	/**
	 * Java's % keeps the sign of the dividend, so adding maxIndex and taking % again brings
	 * negatives into range. With 3 pages, the previous page of 0 is ((-1 % 3) + 3) % 3 = 2, and
	 * the next page of 2 is 0. A maxIndex of 0 throws ArithmeticException.
	 */
	private int wrapIndex(int start, int maxIndex) {
		return ((start % maxIndex) + maxIndex) % maxIndex;
	}

	class SwipeGestureListener extends
			GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A right-to-left fling (start x greater than end x) advances. Either direction
				// needs more than 5 px of travel and a horizontal speed over 300; otherwise false
				// is returned.
				if (e1.getX() - e2.getX() > MIN_SWIPE_DISTANCE
						&& Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {
					int measuredWidth = getMeasuredWidth();
					currentPage = nextIndex(currentPage, scrollOffset);
					smoothScrollTo(measuredWidth * currentPage, 0);
					if (swipeChangeListener != null) {
						swipeChangeListener.onSwipeChanged(currentPage);
					}
				} 
				
				else if (e2.getX() - e1.getX() > MIN_SWIPE_DISTANCE
						&& Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {	
					int measuredWidth = getMeasuredWidth();
					currentPage = previousIndex(currentPage, scrollOffset);
					smoothScrollTo(measuredWidth * currentPage, 0);
					if (swipeChangeListener != null) {
						swipeChangeListener.onSwipeChanged(currentPage);
					}
				}else{
					return false;
				}
			} catch (Exception e) {
				LogcatLogger.getInstance().error("A Exception was caught !",
						"NullPointerException" + e.getMessage());
				return false;
			}
			return true;
		}
	}

	private void initGestures() {
		setOnTouchListener(new SwipeTouchListener(this));
		gestureDetector = new GestureDetector(new SwipeGestureListener());	
	}
}
