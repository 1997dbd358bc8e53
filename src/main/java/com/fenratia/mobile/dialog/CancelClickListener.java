package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

/**
 * A cancel, such as back or an outside tap, reports through onDialogCancelled, the same callback the
 * negative button uses.
 */
class CancelClickListener implements DialogInterface.OnCancelListener {

  final ConfirmDialogFragment fragment;

  CancelClickListener(ConfirmDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (fragment.callback != null) {
      fragment.callback.onDialogCancelled(dialog);
    }
  }
}
