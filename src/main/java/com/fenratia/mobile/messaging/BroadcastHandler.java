/*
 * Calls BroadcastManager.flushPending on the looper it is built with, which the manager sets to
 * the main looper, when MSG_DISPATCH arrives; other codes go to Handler's default, which does
 * nothing.
 */
package com.fenratia.mobile.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BroadcastHandler extends Handler {

    final BroadcastManager manager;

    BroadcastHandler(BroadcastManager manager, Looper loop) {

        super(loop);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {

        switch(msg.what) {

            case BroadcastManager.MSG_DISPATCH:

                this.manager.flushPending();
                break;
            default:

                super.handleMessage(msg);
                break;
        }
    }
}
