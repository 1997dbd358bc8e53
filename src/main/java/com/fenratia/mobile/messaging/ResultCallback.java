package com.fenratia.mobile.messaging;

/**
 * Callback used by PollScheduler to deliver results.
 */
public interface ResultCallback {
    /**
     * Runs on the main thread with the payload given to notifyMatching; the callback is only
     * weakly held.
     */
    void onResult(Object result);
}
