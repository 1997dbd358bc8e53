/*
 * OK handler for a JavaScript alert dialog. Confirming the JsResult lets the page's alert call
 * return.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener {
  final IdeaHubChromeClient chromeClient;
  final JsResult result;

  JsAlertOkListener(IdeaHubChromeClient chromeClient, JsResult result) {
    this.chromeClient = chromeClient;
    this.result = result;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    result.confirm();
  }
}
