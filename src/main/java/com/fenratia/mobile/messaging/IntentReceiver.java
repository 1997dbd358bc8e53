package com.fenratia.mobile.messaging;

import android.content.Context;
import android.content.Intent;

/**
 * IntentReceiver is implemented by the application to receive local broadcast
 * messages via intents
 */
public abstract class IntentReceiver {

    /**
     * Called when an intent is broadcast
     * @param context Broadcaster context
     * @param intent Intent being delivered
     */
    public abstract void onReceive(Context context, Intent intent);
}
