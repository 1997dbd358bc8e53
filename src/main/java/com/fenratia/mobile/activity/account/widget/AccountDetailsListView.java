/*
 * Keeps a list from taking horizontal drags. A gesture detector sees each event offered for
 * interception, and once a scroll moves farther along x than y the list claims the gesture. It
 * then declines every event in onTouchEvent, so it does not scroll until the next ACTION_DOWN
 * clears the flag.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class AccountDetailsListView extends ListView{

	private GestureDetector gestureDetector;

	class XScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent event, MotionEvent event2, float distnceX, float distnceY) {
			try{
				// Ties count as vertical, e.g. 4 px on both axes.
				if (Math.abs(distnceX) > Math.abs(distnceY) ) {
					intercept = true;
				} else {
					intercept = false;
				};
			}catch (Exception e) {
			}
			return intercept;
		}
	}
	private boolean intercept;

	public AccountDetailsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.gestureDetector = new GestureDetector(new XScrollDetector());
		this.setFadingEdgeLength(0);
		intercept = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			intercept = false;
		if(intercept)
			return false;
		else
			return super.onTouchEvent(ev);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean x = super.onInterceptTouchEvent(ev);
		if(gestureDetector.onTouchEvent(ev))
			return true;
		else{
			return x;		
		}
	}
}
