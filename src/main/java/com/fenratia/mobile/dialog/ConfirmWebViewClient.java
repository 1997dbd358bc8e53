/*
 * Keeps navigation inside the confirm dialog: every requested URL is loaded into the same WebView
 * and reported as handled.
 */
package com.fenratia.mobile.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ConfirmWebViewClient extends WebViewClient {

  final ConfirmDialogFragment2 fragment;

  ConfirmWebViewClient(ConfirmDialogFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    // Returning true tells the WebView the load was dealt with here, so it does not navigate on
    // its own.
    return true;
  }

}
