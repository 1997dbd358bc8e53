package com.fenratia.mobile.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's height linearly from zero toward the given start height; for a start of 200, the
 * height is 50 at time 0.25.
 */
final class ExpandAnimation extends Animation {

	final View view;
	final int startHeight;

	ExpandAnimation(View view, int viewStartHeight) {
		this.view = view;
		this.startHeight = viewStartHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// At the end the height becomes WRAP_CONTENT, so the view can resize to later content
		// instead of staying at a fixed height.
		view.getLayoutParams().height = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (startHeight * interpolatedTime);
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
