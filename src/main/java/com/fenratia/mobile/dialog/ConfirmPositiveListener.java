package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

/**
 * Positive button reports through onDialogConfirmed, and the AlertDialog closes itself after the
 * click.
 */
class ConfirmPositiveListener implements DialogInterface.OnClickListener {

  final ConfirmDialogFragment2 fragment;

  ConfirmPositiveListener(ConfirmDialogFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (fragment.callback != null) {
      fragment.callback.onDialogConfirmed(dialog);
    }
  }

}
