/*
 * Shows one account inside a tabbed screen and lets the user step to the neighbouring account,
 * either by a horizontal fling or through the next and previous buttons, whose enabled state comes
 * from launch extras. Stepping does not open the other account here. It writes a direction code
 * and the current tab tag into the launching intent, sets RESULT_OK and finishes, so the caller
 * decides what to show next. Touch events that reach the activity go to a GestureDetector. Of its
 * callbacks, only onFling does anything.
 */
package com.fenratia.mobile.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseTabActivity;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class BaseAccountTabActivity extends BaseTabActivity implements
		GestureDetector.OnGestureListener {

	@InjectView(R.id.account_btn_nextAccount)
	private View btnNextAccount;

	@InjectView(R.id.account_btn_previousAccount)
	private View btnPreviousAccount;

	@InjectExtra("INTENTKEY_PREVIOUSENABLED")
	private boolean previousAccountEnabled;

	@InjectExtra("INTENTKEY_NEXTENABLED")
	private boolean nextAccountEnabled;

	private GestureDetector gestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity is its own gesture listener; the detector must exist before onTouchEvent
		// first forwards to it.
		gestureDetector = new GestureDetector(this);
	}

	@Override
	protected void onPostCreate(Bundle icicle) {
		super.onPostCreate(icicle);

		// Runs after onCreate, so subclasses have already set their layout and the button views
		// are available to enable or disable.
		setupViews();
	}


	/**
	 * Pixel thresholds for a fling: minimum horizontal travel, maximum vertical drift and minimum
	 * horizontal speed, which GestureDetector reports in pixels per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private void setupViews() {
		btnPreviousAccount.setEnabled(previousAccountEnabled);
		btnNextAccount.setEnabled(nextAccountEnabled);
	}

	protected void showPreviousAccount() {
		// Reuses the launching intent as the result, so its original extras go back to the caller
		// along with the new ones.
		Intent intent = getIntent();

		// Code 2 marks "previous" and showNextAccount uses 1; the tab tag goes back too, so the
		// result records which tab was showing.
		intent.putExtra("INTENTKEY_REPLY_CHANGEACCOUNT", (byte) 2);
		intent.putExtra("INTENTKEY_SELECTEDTAB", getTabHost()
				.getCurrentTabTag());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	protected void showNextAccount() {
		Intent intent = getIntent();
		intent.putExtra("INTENTKEY_REPLY_CHANGEACCOUNT", (byte) 1);
		intent.putExtra("INTENTKEY_SELECTEDTAB", getTabHost()
				.getCurrentTabTag());
		setResult(Activity.RESULT_OK, intent);
		finish();

	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		return gestureDetector.onTouchEvent(me);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Always returns false, even after navigating. A gesture that drifts more than 250px
	 * vertically is ignored whatever its horizontal movement.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Left swipe
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
			return false;

		else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// Finger moved left, for example from x=400 to x=200 (200 > 120) at velocityX -900
			// (|900| > 200).
			showNextAccount();
		}

		// Right swipe
		else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// Finger moved right by more than 120px, with horizontal speed above 200.
			showPreviousAccount();
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
