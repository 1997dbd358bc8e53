/*
 * Runs on a background thread and sequences two UI actions for
 * MarketDataActivity.animateFadeSequence: it sleeps SHORT_DELAY_MS, posts showAction to the
 * activity's UI thread, sleeps LONG_DELAY_MS, then posts hideAction.
 */
package com.fenratia.mobile.activity.marketData;

import android.app.Activity;

final class ActivityDelayedUiRunnable implements Runnable {
	final Activity										activity;
	final Runnable										showAction;
	final Runnable										hideAction;

	ActivityDelayedUiRunnable(Activity activity, Runnable showAction, Runnable hideAction) {
		this.activity = activity;
		this.showAction = showAction;
		this.hideAction = hideAction;
	}

	@Override
	public void run() {
		try {
			// Delay before the first Runnable.
			Thread.sleep(MarketDataBaseFragment.SHORT_DELAY_MS);
			activity.runOnUiThread(showAction);

			// Delay before the second Runnable.
			Thread.sleep(MarketDataBaseFragment.LONG_DELAY_MS);
			activity.runOnUiThread(hideAction);

		} catch (InterruptedException e) {
			// An interrupt during either sleep ends the run, so any action not yet posted is
			// skipped; an interrupt in the second sleep leaves the view shown.
			Thread.interrupted();
		}
	}
}
