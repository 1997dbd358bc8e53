/*
 * Cancel-button handler for a page confirm dialog. Cancelling the JsResult makes the page's
 * confirm call return false, so the script sees a refusal.
 */
package com.fenratia.mobile.feedback;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    final FeedbackWebChromeClient parent;
    final JsResult result;

    JsConfirmCancelListener(FeedbackWebChromeClient parent, JsResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
