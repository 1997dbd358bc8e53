/*
 * Base service that handles push intents on its worker thread. Only regular GCM messages go to the
 * subclass's handleMessage; afterwards the wake lock taken by GcmBroadcastReceiver is released.
 */
package com.fenratia.mobile.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public abstract class GcmIntentService extends IntentService {
    /**
     * Creates the service with the given worker thread name.
     */
    public GcmIntentService(String namespace) {
        super(namespace);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (messageType != null) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                handleMessage(this, intent);
            }
        }
        // Runs after the type checks whatever the message type, so a null type or another type
        // still releases the wake lock that startWakefulService took.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    protected abstract void handleMessage(Context context, Intent intent);
}
