package com.fenratia.mobile.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Forwards each GCM broadcast to SchwabNotificationService. WakefulBroadcastReceiver holds a wake
 * lock until the service calls completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	/**
	 * Called when a broadcast intent is received for this BroadcastReceiver. Hands the intent to
	 * SchwabNotificationService while holding a wake lock.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// Start service now
		ComponentName comp = new ComponentName(context.getPackageName(), SchwabNotificationService.class.getName());
		// setComponent returns the same intent, so the service receives the original extras.
		startWakefulService(context, (intent.setComponent(comp)));
		setResultCode(Activity.RESULT_OK);
	}
}
