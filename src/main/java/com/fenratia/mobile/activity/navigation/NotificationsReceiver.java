/*
 * Receives a broadcast, calls cancel on the application, injects its own fields through the
 * application's injector, then hands the broadcast to the injected PushReceiver. The application
 * context must implement both Cancellable and InjectorProvider, or the casts throw.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.inject.Inject;
import com.fenratia.mobile.event.bus.Cancellable;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.notification.PushReceiver;

public class NotificationsReceiver extends BroadcastReceiver {

  @Inject
  PushReceiver notificationHandler;
  @Override
  public void onReceive(Context context, Intent intent) {
    
    ((Cancellable) (context.getApplicationContext())).cancel();
    ((InjectorProvider) context.getApplicationContext()).getInjector().injectMembers(this);
    // Injection has to come first: the system creates receivers itself, so notificationHandler
    // stays null until it is injected.
    notificationHandler.onReceive(context, intent);
  }
}
