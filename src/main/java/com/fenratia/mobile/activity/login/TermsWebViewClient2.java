/*
 * Web view client for the terms page: a finished page load removes the loading dialog, and a load
 * error finishes the activity. Both calls go to the view's context cast to TermsActivity, not to
 * the stored field.
 */
package com.fenratia.mobile.activity.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TermsWebViewClient2 extends WebViewClient {
    final TermsActivity terms;

    TermsWebViewClient2(TermsActivity terms2) {
        this.terms = terms2;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((TermsActivity) view.getContext()).removeLoadingDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ((TermsActivity) view.getContext()).finishWithResult();
    }
}
