package com.fenratia.mobile.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture listener for scrolling through the picker
 */
class PickerTouchListener implements View.OnTouchListener {

	final PickerListView pickerListView;

	/**
	 * @param pickerListView Picker list whose gestures are handled
	 */
	PickerTouchListener(PickerListView pickerListView) {
		this.pickerListView = pickerListView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touch is consumed only when the picker's gesture detector handles it.
		return this.pickerListView.gestureDetector.onTouchEvent(event);
	}

}
