/*
 * OK-button handler for a page confirm dialog. Confirming the JsResult makes the page's confirm
 * call return true, so the script continues.
 */
package com.fenratia.mobile.feedback;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    final FeedbackWebChromeClient parent;
    final JsResult result;

    JsConfirmOkListener(FeedbackWebChromeClient parent, JsResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
