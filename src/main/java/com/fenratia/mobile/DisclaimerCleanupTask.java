/*
 * Runnable wrapper so BaseApplication.clearPreferences runs on an AsyncTask worker thread.
 */
package com.fenratia.mobile;

class DisclaimerCleanupTask implements Runnable {
    final BaseApplication app;

    DisclaimerCleanupTask(BaseApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.clearPreferences();
    }
}
