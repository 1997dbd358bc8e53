/*
 * Runs on the UI thread after the download loader finishes and turns its result into a completion
 * or failure report on the fragment.
 */
package com.fenratia.mobile.dialog;

import android.net.Uri;

class DownloadResultRunnable implements Runnable {

  final DownloadProgressDialogFragment fragment;
  final Uri uri;

  DownloadResultRunnable(DownloadProgressDialogFragment fragment, Uri uri) {
    this.fragment = fragment;
    this.uri = uri;
  }

  @Override
  public void run() {
    // A null Uri counts as failure; any other value counts as success.
    if (uri != null)
        fragment.notifyComplete();
    else
        fragment.notifyFailed();
  }

}
