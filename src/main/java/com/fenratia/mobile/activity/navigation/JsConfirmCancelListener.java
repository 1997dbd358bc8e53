/*
 * Cancel handler for a JavaScript confirm dialog. Cancelling the JsResult makes the page's confirm
 * call return false.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener {
  final IdeaHubChromeClient chromeClient;
  final JsResult result;

  JsConfirmCancelListener(IdeaHubChromeClient chromeClient, JsResult result) {
    this.chromeClient = chromeClient;
    this.result = result;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    result.cancel();
  }
}
