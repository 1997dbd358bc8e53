/*
 * UI-thread step that starts a fade-out on a text view, sets it GONE, and then moves focus to the
 * given view.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class ActivityHideViewRunnable implements Runnable {
	final TextView	view;
	final Animation	animation;
	final View				focusView;

	ActivityHideViewRunnable(TextView view, Animation animation, View nextFocusView) {
		this.view = view;
		this.animation = animation;
		this.focusView = nextFocusView;
	}

	@Override
	public void run() {
		view.startAnimation(animation);
		view.setVisibility(View.GONE);
		// A null focus view leaves focus wherever it currently is.
		if (focusView != null) {
			focusView.requestFocus();
		}
	}
}
