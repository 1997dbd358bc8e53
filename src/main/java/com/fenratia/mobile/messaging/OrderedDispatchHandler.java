/*
 * Runs OrderedBroadcastManager.flushPending on the looper it is built with when MSG_DISPATCH
 * arrives; enqueueBroadcast posts that message only when none is waiting, so one run drains every
 * pending broadcast.
 */
package com.fenratia.mobile.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class OrderedDispatchHandler extends Handler {

    final OrderedBroadcastManager manager;

    OrderedDispatchHandler(OrderedBroadcastManager manager, Looper loop) {

        super(loop);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {

        switch(msg.what) {

            case OrderedBroadcastManager.MSG_DISPATCH:

                this.manager.flushPending();
                break;
            default:

                super.handleMessage(msg);
                break;
        }
    }
}
