/*
 * Handles the close button of the event detail dialog by calling the owning fragment's onDestroy
 * when the button is clicked.
 */
package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {

  final EventDetailDialogFragment fragment;

  CloseClickListener(EventDetailDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    fragment.onDestroy();
  }

}
