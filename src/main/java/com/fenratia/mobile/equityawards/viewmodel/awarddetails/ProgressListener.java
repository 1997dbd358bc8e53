/*
 * Paired callbacks that bracket a load, one called when it starts and one when it finishes.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

public interface ProgressListener {
    void onLoadStarted();

    void onLoadFinished();
}
