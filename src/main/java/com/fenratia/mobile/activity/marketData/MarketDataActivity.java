/*
 * Base activity for market-data screens that requires login and provides two helpers.
 * animateFadeSequence wraps an ActivityShowViewRunnable and an ActivityHideViewRunnable in an
 * ActivityDelayedUiRunnable and starts it on a new thread, which shows the text after
 * SHORT_DELAY_MS and hides it LONG_DELAY_MS later, both on the UI thread. setDate pushes a
 * timestamp to the parent QuoteTabActivity.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.util.DateHelper;

import java.util.Date;

public class MarketDataActivity extends BaseActivity {

	// +----------------------------------------------------------------------------------+
	// | Keys.
	// +----------------------------------------------------------------------------------+
	protected static final String LAST_SYMBOL = "lastSymbol";
	protected static final String LAST_DURATION = "lastDuration";

	// +----------------------------------------------------------------------------------+
	// | Properties and injected dependency fields.
	// +----------------------------------------------------------------------------------+
	@Inject
	protected Logger marketDataService;

	// +----------------------------------------------------------------------------------+
	// | Lifecycle hooks.
	// +----------------------------------------------------------------------------------+
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so it is already true while the base onCreate runs.
		super.loginRequired = true;
		super.onCreate(savedInstanceState);
	}

	// +----------------------------------------------------------------------------------+
	// | Utility methods.
	// +----------------------------------------------------------------------------------+
	/**
	 * Execute one animation fade in, wait 5 seconds, and run another animation or just hide.
	 */
	public static void animateFadeSequence(Activity activity, TextView textView, View nextFocusView) {
		// The animations load on the calling thread with the activity as context, and the
		// background thread only posts steps that use them.
		Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);

		// Segue from fade-in to fade-out after delay.
		Runnable fadeInRunnable = new ActivityShowViewRunnable(textView, fadeIn);
		Runnable fadeOutRunnable = new ActivityHideViewRunnable(textView, fadeOut, nextFocusView);
		ActivityDelayedUiRunnable delayedAction = new ActivityDelayedUiRunnable(activity, fadeInRunnable, fadeOutRunnable);

		// Each call starts its own thread, so a new call does not cancel an earlier sequence on
		// the same view.
		Thread fadeInOutBackgroundThread = new Thread(delayedAction);
		fadeInOutBackgroundThread.start();
	}

	/**
	 * Works only when the activity is embedded in a QuoteTabActivity, since it casts getParent();
	 * the timestamp is converted to an Eastern calendar first.
	 */
	protected void setDate(Date timestamp) {
		((QuoteTabActivity) this.getParent()).setLastUpdated(DateHelper.toEasternCalendar(timestamp));
	}

	@Override
	public CharSequence getScreenTitle() {
		// Returns null, so this class supplies no screen title.
		return null;
	}
}
