package com.fenratia.mobile.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from the given start height down toward zero, then hides the view with
 * GONE once the animation ends.
 */
final class CollapseAnimation extends Animation {

	final View view;
	final int startHeight;

	CollapseAnimation(View view, int viewStartHeight) {
		this.view = view;
		this.startHeight = viewStartHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (interpolatedTime == 1) {
			view.setVisibility(View.GONE);
		} else {
			// Linear shrink: with a start height of 200 and an interpolated time of 0.25, the
			// height becomes 200 - 50 = 150.
			view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
			view.requestLayout();
		}			
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
