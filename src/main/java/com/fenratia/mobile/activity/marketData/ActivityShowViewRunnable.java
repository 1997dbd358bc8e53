/*
 * UI-thread step that makes a text view VISIBLE and then starts the fade-in on it, forming the
 * show half of the activity fade sequence.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class ActivityShowViewRunnable implements Runnable {
	final TextView	view;
	final Animation	animation;

	ActivityShowViewRunnable(TextView view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	@Override
	public void run() {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}
}
