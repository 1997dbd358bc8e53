/*
 * Handles taps on the options of the affirmative determination dialog by comparing each tapped
 * index with the dialog's selectedIndex.
 */
package com.fenratia.mobile.activity.trade;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogOptionClickListener implements DialogInterface.OnClickListener {
  final AffirmativeDeterminationDialog parent;

  DialogOptionClickListener(AffirmativeDeterminationDialog pParent) {
    parent = pParent;
  }

  @Override
  public void onClick(DialogInterface pDialog, int pWhich) {
    AlertDialog dialog = (AlertDialog) pDialog;

    // The confirm button stays disabled while the already selected option is chosen.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(pWhich != parent.selectedIndex);

    // Re-tapping the option already selected counts as a cancel. Example: with selectedIndex 1,
    // tapping 1 disables confirm and calls onCancelled, while tapping 0 only enables confirm.
    if ((parent.selectedIndex == pWhich) && (parent.listener != null)) {
      parent.listener.onCancelled();
    }
  }
}
