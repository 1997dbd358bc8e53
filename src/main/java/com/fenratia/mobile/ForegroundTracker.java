/*
 * Counts activity lifecycle callbacks in static counters shared by every instance and derives app
 * state from them. The app is in the foreground while resumes exceed pauses, and in the background
 * while starts do not exceed stops. Pauses and stops are logged with the current state.
 */
package com.fenratia.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenratia.mobile.event.bus.Logger;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Logs under BaseApplication's simple name, not this class's.
     */
    private static final String TAG = BaseApplication.class.getSimpleName();
    private Logger logger;
    private static int resumedCount;
    private static int pausedCount;
    private static int startedCount;
    private static int stoppedCount;

    public ForegroundTracker(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumedCount;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++pausedCount;
        logger.debug(TAG, "===========> Application is in foreground: " + isInForeground());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stoppedCount;
        logger.debug(TAG, "===========> Application is in background: " + isInBackground());
    }

    public static boolean isInBackground(){
        // Example: two starts and one stop give 2 <= 1, false, so not background; before any
        // start, 0 <= 0 reads as background.
        return (startedCount <= stoppedCount);
    }

    public static boolean isInForeground(){
        // When activity A pauses before activity B resumes, the counts are equal for that moment,
        // so this briefly reads false.
        return (resumedCount > pausedCount);
    }
}
