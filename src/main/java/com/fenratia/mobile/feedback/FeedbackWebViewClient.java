/*
 * Maps WebView page events onto the feedback activity's progress and error views. Every link the
 * page tries to open is routed through a confirmation step instead of being loaded in place.
 */
package com.fenratia.mobile.feedback;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FeedbackWebViewClient extends WebViewClient {
    final FeedbackFormWebViewActivity activity;

    FeedbackWebViewClient(FeedbackFormWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) { }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        activity.showLoadError();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        activity.showProgress(true);
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        activity.hideProgress();
    }

    @Override
    public void onLoadResource(WebView view, String url) { }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Posting defers the confirmation to the view's message queue, so it runs after this
        // callback returns. Returning true stops the WebView from loading the URL itself.
        view.post(new UrlLoadRunnable(this, url));
        return true;
    }
}
