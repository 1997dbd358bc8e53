/*
 * OK-button handler for a page alert dialog. Confirming the JsResult releases the page's alert
 * call, which stays blocked until the result is resolved.
 */
package com.fenratia.mobile.feedback;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener {
    final FeedbackWebChromeClient parent;
    final JsResult result;

    JsAlertOkListener(FeedbackWebChromeClient parent, JsResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
