/*
 * Routes handler messages back to a BroadcastDispatcher: MSG_DISPATCH drains the owner's pending
 * deliveries on this handler's looper, and any other code falls through to the default Handler
 * behaviour.
 */
package com.fenratia.mobile.jsbridge.js;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DispatchHandler extends Handler {
    final BroadcastDispatcher owner;

    DispatchHandler(BroadcastDispatcher owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BroadcastDispatcher.MSG_DISPATCH:
                owner.deliverPending();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
