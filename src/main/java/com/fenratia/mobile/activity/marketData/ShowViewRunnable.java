/*
 * UI-thread step that makes a text view VISIBLE and then starts the fade-in on it;
 * MarketDataBaseFragment pairs it with HideViewRunnable inside a DelayedUiRunnable.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

// +----------------------------------------------------------------------------------+
// | Runnables to implement the animations.
// +----------------------------------------------------------------------------------+
final class ShowViewRunnable implements Runnable {
	final TextView	view;
	final Animation	animation;

	ShowViewRunnable(TextView view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	@Override
	public void run() {
		// Visibility is set before the animation starts, so the fade-in plays on a view that is
		// already shown.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}
}
