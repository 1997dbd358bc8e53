package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The app's ViewFlipper: screens switch its pages with setDisplayedChild.
 */
public class SchwabViewFlipper extends ViewFlipper {

	public SchwabViewFlipper(Context context) {
		super(context);
	}

	public SchwabViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
