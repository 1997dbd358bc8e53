package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

/**
 * Negative button reports through onDialogCancelled, matching cancel, and is skipped when no callback
 * is set.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {

  final ConfirmDialogFragment fragment;

  NegativeClickListener(ConfirmDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (fragment.callback != null) {
      fragment.callback.onDialogCancelled(dialog);
    }
  }

}
