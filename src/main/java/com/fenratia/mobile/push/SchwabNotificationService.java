/*
 * Concrete push service: once its members are injected, it passes each regular GCM message intent
 * on to the injected PushReceiver.
 */
package com.fenratia.mobile.push;

import android.content.Context;
import android.content.Intent;

import com.google.inject.Inject;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.notification.PushReceiver;

public class SchwabNotificationService extends GcmIntentService {
	
	@Inject
	PushReceiver notificationHandler;

	public SchwabNotificationService() {
		super("com.example.app");
	}

	@Override
	public void onCreate() {
		// Injection runs in onCreate, before any intent is handled, so notificationHandler is set
		// by the time handleMessage runs; the application must implement InjectorProvider or the
		// cast throws.
		super.onCreate();

		// Inject dependencies
		((InjectorProvider) getApplication()).getInjector().injectMembers(this);
	}

	@Override
	protected void handleMessage(Context context, Intent gcmIntent) {
		// Hand the message to the notification handler
		notificationHandler.onDismiss(context, gcmIntent);
	}
}
