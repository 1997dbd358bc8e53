/*
 * Two callbacks, each given a push's context and Intent.
 */
package com.fenratia.mobile.notification;

import android.content.Context;
import android.content.Intent;

public interface PushReceiver {
	void onReceive(Context context, Intent intent);
	void onDismiss(Context context, Intent intent);
}
