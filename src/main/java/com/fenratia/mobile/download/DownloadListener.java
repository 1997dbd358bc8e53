/*
 * Callbacks that tell a client whether a download completed, failed or was cancelled.
 */
package com.fenratia.mobile.download;

public interface DownloadListener {

    public void onDownloadComplete();
    public void onDownloadFailed();
    public void onDownloadCancelled();
}
