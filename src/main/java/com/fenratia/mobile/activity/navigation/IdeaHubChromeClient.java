/*
 * Replaces a WebView's JavaScript alert and confirm boxes with native dialogs on the fragment's
 * activity. Each dialog is non-cancelable, so only its buttons can resolve the pending JsResult,
 * through the Js listener classes. Returning true tells the WebView the dialog is handled, so it
 * shows none of its own.
 */
package com.fenratia.mobile.activity.navigation;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenratia.mobile.disclosures.ViewUtils;

class IdeaHubChromeClient extends WebChromeClient {
  final TradeToolsActivity2 fragment;

  IdeaHubChromeClient(TradeToolsActivity2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message,
      JsResult result) {
    // Skipped while the activity is finishing, because showing a dialog on a finishing activity
    // can fail.
    if (!fragment.getActivity().isFinishing()) {
      AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity())
          .setTitle(null).setMessage(message)
          .setPositiveButton(android.R.string.ok, new JsAlertOkListener(this, result))
          .setCancelable(false).create();
      ViewUtils.setTransparentBackground(alertDialog);
      alertDialog.show();
    }

    return true;
  }

  @Override
  public boolean onJsConfirm (WebView view, String url, String message, 
      final JsResult result) {
    if (!fragment.getActivity().isFinishing()) {
      AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity())
          .setTitle(null).setMessage(message)
          .setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result))
          .setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this, result))
          .setCancelable(false).create();
      ViewUtils.setTransparentBackground(alertDialog);
      alertDialog.show();
    } 
    return true;
  }
}
