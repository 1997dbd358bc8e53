/*
 * Runs PollScheduler work on the looper it is given: MSG_DISPATCH sends queued callbacks,
 * MSG_DELIVER hands each parameter's registered values to its row listener, and MSG_PURGE drops
 * entries whose weak references were cleared.
 */
package com.fenratia.mobile.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SchedulerHandler extends Handler {

    final PollScheduler scheduler;

    SchedulerHandler(PollScheduler scheduler, Looper loop) {

        super(loop);
        this.scheduler = scheduler;
    }

    @Override
    public void handleMessage(Message msg) {

        switch(msg.what) {

            case PollScheduler.MSG_DISPATCH:

                this.scheduler.dispatchPending();
                break;
            case PollScheduler.MSG_DELIVER:

                this.scheduler.deliverPoll();
                break;
            case PollScheduler.MSG_PURGE:

                this.scheduler.purgeStale();
                break;
            // Unknown codes go to Handler's default, which does nothing.
            default:

                super.handleMessage(msg);
                break;
        }
    }
}
