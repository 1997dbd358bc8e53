/*
 * OK handler for a JavaScript confirm dialog. Confirming the JsResult makes the page's confirm
 * call return true.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
  final IdeaHubChromeClient chromeClient;
  final JsResult result;

  JsConfirmOkListener(IdeaHubChromeClient chromeClient, JsResult result) {
    this.chromeClient = chromeClient;
    this.result = result;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    result.confirm();
  }
}
