/*
 * Recurring poll step: while polling is on, each run queues one MSG_DELIVER unless one is waiting,
 * then reposts itself after the current interval.
 */
package com.fenratia.mobile.messaging;

class PollTask implements Runnable {

    final PollScheduler scheduler;

    PollTask(PollScheduler scheduler) {

        this.scheduler = scheduler;
    }

    @Override
    public void run() {

        // Once polling is off the task neither delivers nor reposts, ending the chain.
        if (this.scheduler.polling) {

            if (!this.scheduler.handler.hasMessages(PollScheduler.MSG_DELIVER)) {

                this.scheduler.handler.sendEmptyMessage(PollScheduler.MSG_DELIVER);
            }

            // schedule the recurring task
            this.scheduler.handler.postDelayed(this, this.scheduler.interval);
        }
    }
}
