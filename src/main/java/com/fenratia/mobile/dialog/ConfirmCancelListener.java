package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

/**
 * Cancel reports through onDialogCancelled, the same path as the negative button.
 */
class ConfirmCancelListener implements DialogInterface.OnCancelListener {

  final ConfirmDialogFragment2 fragment;

  ConfirmCancelListener(ConfirmDialogFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (fragment.callback != null) {
      fragment.callback.onDialogCancelled(dialog);
    }
  }
}
