/*
 * Runs a task on the main thread after a delay, and because the wrapper calls restart after each
 * run, keeps repeating it every delayMillis until cancel is called. restart clears any pending
 * post before posting again, so at most one run is queued, and setDelayMillis re-posts only while
 * a run is scheduled.
 */
package com.fenratia.mobile.disclosures;

import android.os.Handler;
import android.os.Looper;

public class Debouncer {

    private long delayMillis;
    /**
     * Schedules and executes commands that will run after a given delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The task to execute when delay completes.
     */
    private DelayedRunnable task;

    /**
     * Semaphore to track status of the scheduled task.
     */
    private boolean scheduled = false;

    public Debouncer(Runnable runnable, long delayMillis) {
        this.task = new DelayedRunnable(runnable);
        this.delayMillis = delayMillis;
    }

    public synchronized void cancel() {
        handler.removeCallbacks(task);
        scheduled = false;
    }

    public synchronized void restart() {
        cancel();
        handler.postDelayed(task, delayMillis);
        scheduled = true;
    }

    /**
     * A new delay while scheduled restarts the countdown from zero with that delay; an equal value
     * leaves the pending run untouched.
     */
    public synchronized void setDelayMillis(Long delayMillis){
        if(this.delayMillis != delayMillis){
            this.delayMillis = delayMillis;
            if(scheduled){
                restart();
            }
        }
    }

    private class DelayedRunnable implements Runnable {
        private Runnable runnable;
        public DelayedRunnable(Runnable runnable){
            this.runnable = runnable;
        }

        @Override
        public void run() {
            runnable.run();
            restart();
        }
    }
}
