/*
 * Reports the negative button of the web confirm dialog through onDialogCancelled, skipping the
 * call when no callback is set, then dismisses the dialog.
 */
package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

class ConfirmNegativeListener implements DialogInterface.OnClickListener {

  final ConfirmDialogFragment2 fragment;

  ConfirmNegativeListener(ConfirmDialogFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final DialogInterface dialog, int which) {

    if (fragment.callback != null) {
      fragment.callback.onDialogCancelled(dialog);
    }

    dialog.dismiss();
  }

}
