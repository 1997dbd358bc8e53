/*
 * Shows a loading dialog while the terms page loads and removes it when loading finishes; if
 * loading fails, the screen closes with a message.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p/>
 * Listens to {@link WebViewClient} callbacks to show / hide a loading dialog while the terms are loaded.
 */
class TermsWebViewClient extends WebViewClient
{
    final RdcTermsAndConditionsActivity activity;

    TermsWebViewClient(RdcTermsAndConditionsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Each callback casts the WebView's context rather than using the stored activity, so the view
     * must be hosted directly by an RdcTermsAndConditionsActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        ((RdcTermsAndConditionsActivity)view.getContext()).showLoadingDialog();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        ((RdcTermsAndConditionsActivity)view.getContext()).removeLoadingDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        ((RdcTermsAndConditionsActivity)view.getContext()).finishWithMessage();
    }
}
