/*
 * Receives progress updates; ProgressOutputStream reports them as percent of an expected total.
 */
package com.fenratia.mobile.event.bus;

public interface ProgressListener {

    void onProgress(float progress);
}
