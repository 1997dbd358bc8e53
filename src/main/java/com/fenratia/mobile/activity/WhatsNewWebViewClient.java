/*
 * WebView client for the what's-new screen that shows and hides its progress, keeps navigation
 * inside the page, and replaces a failed load with an error message.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;


class WhatsNewWebViewClient extends WebViewClient {

    final WhatsNewAlertActivity whatsNewActivity;

    WhatsNewWebViewClient(WhatsNewAlertActivity whatsNewAlertActivity) {
        whatsNewActivity=whatsNewAlertActivity;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Stopping and clearing are each wrapped separately, so a failure in one still lets the
        // other and the error page run.
        try {
            webView.stopLoading();
        } catch (Exception exception) {
            // ignored
        }
        
        try {
            webView.clearView();
        } catch (Exception exception) {
            // ignored
        }
        
        whatsNewActivity.versionChanged = false;
        // A progress of -1 marks the failure, so the onPageFinished call for the error page does
        // not set versionChanged.
        whatsNewActivity.progress = -1;
        webView.loadData(whatsNewActivity.getString(R.string.common_error_specific_content_unavailable),
                "text/html", "utf-8");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        whatsNewActivity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        whatsNewActivity.webView.setVisibility(View.VISIBLE);
        whatsNewActivity.hideProgress();
        if (whatsNewActivity.progress != -1) {
            whatsNewActivity.versionChanged = true;
        }
    }

    /**
     * Prevent WebView from loading any other URLS
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from opening any navigated URL.
        return true;
    }
}
