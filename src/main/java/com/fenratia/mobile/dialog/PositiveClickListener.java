package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

/**
 * Positive button reports through onDialogConfirmed, and does nothing when no callback is set.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {

  final ConfirmDialogFragment fragment;

  PositiveClickListener(ConfirmDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (fragment.callback != null) {
      fragment.callback.onDialogConfirmed(dialog);
    }
  }

}
