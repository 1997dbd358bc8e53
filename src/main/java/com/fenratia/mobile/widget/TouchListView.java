/*
 * Drag state lives in dragView and dragPosition: the long-click listener sets them and
 * stopDragging clears the view. While no row is held, onTouchEvent defers to the list; while one
 * is held, it moves the row or drops it. The gesture listener shares the package-private fields
 * and sees touches only while a RemoveListener is set. Through setRemoving it can flag a removal,
 * so the next finger lift reports no drop.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView whose rows can be reordered: a long press picks a row up, the row follows the
 * finger, and lifting the finger reports drop(from, to) to the DropListener. With a
 * RemoveListener set, a fast rightward fling of the picked-up row removes it instead.
 */
public class TouchListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	public interface RemoveListener {
		void remove(int which);
	}

	View dragView;
	final Rect tempRect = new Rect();
	int dragPosition = INVALID_POSITION;
	RemoveListener removeListener;
	private DropListener dropListener;
	private GestureDetector gestureDetector;
	private boolean removing;
	private float downY;

	public TouchListView(Context context) {
		this(context, null);
	}

	public TouchListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public TouchListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(context, new TouchListGestureListener(this));
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				dragView = view;
				dragPosition = position;
				view.setPressed(true);
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	void setRemoving(boolean removing) {
		this.removing = removing;
	}

	void stopDragging() {
		if (dragView != null) {
			dragView.setTranslationY(0);
			dragView.setPressed(false);
			dragView = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Recorded on every down, so the row moves by its offset from the first touch.
			// Example: a down at y=200 and a move to y=260 translate the row by 60 pixels.
			downY = ev.getY();
		}
		// An event the detector consumes, such as one ending a fling, skips the drag handling
		// below.
		if (removeListener != null && gestureDetector.onTouchEvent(ev)) {
			return true;
		}
		if (dragView == null) {
			if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
				// Clears a removal flag left over from a gesture that ended with no row held.
				removing = false;
			}
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// Only the view's translation changes; the adapter's order stays as it is until drop
			// is reported.
			dragView.setTranslationY(ev.getY() - downY);
			break;
		case MotionEvent.ACTION_UP:
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			// pointToPosition gives INVALID_POSITION off the rows; a y above the list top then
			// maps to row 0, anything else to the last row.
			if (to == INVALID_POSITION) {
				// Above the first row or below the last one.
				to = ev.getY() < 0 ? 0 : getCount() - 1;
			}
			stopDragging();
			// No drop is reported during a removal, for a row let go on its own position, or
			// without a listener.
			if (!removing && dropListener != null && dragPosition != INVALID_POSITION && to != dragPosition) {
				dropListener.drop(dragPosition, to);
			}
			removing = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDragging();
			removing = false;
			break;
		default:
			break;
		}
		return true;
	}
}
