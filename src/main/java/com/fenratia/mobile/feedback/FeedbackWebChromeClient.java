/*
 * Replaces the WebView's default JavaScript alert and confirm handling with native dialogs built
 * on the hosting activity. Each dialog is non-cancelable, so the page's pending JsResult is
 * resolved only through its buttons. OK confirms, and on confirm dialogs Cancel cancels.
 */
package com.fenratia.mobile.feedback;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FeedbackWebChromeClient extends WebChromeClient {
    final FeedbackFormWebViewActivity activity;

    FeedbackWebChromeClient(FeedbackFormWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // No dialog is built while the activity is finishing, since its window is going away.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(null)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new JsAlertOkListener(this, result))
                    .setCancelable(false)
                    .create()
                    .show();
        }
        // Returning true tells the WebView that this client handles the alert, so the WebView
        // shows no dialog of its own.
        return true;

    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(null)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result))
                    .setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this, result))
                    .setCancelable(false)
                    .create()
                    .show();
        }
        return true;
    }
}
