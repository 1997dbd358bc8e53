/*
 * Passes the index of the tapped entry in the order timing dialog to onDialogChoice on the
 * fragment that owns the dialog.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener {
  final EquityOrderEntryFragment.EquityOrderTimingDialog parent;

  DialogChoiceListener(EquityOrderEntryFragment.EquityOrderTimingDialog pParent) {
    parent = pParent;
  }

  @Override
  public void onClick(DialogInterface pDialog, int pWhich) {
    // The dialog argument is unused; the owning fragment is reached through the dialog's parent
    // field.
    parent.parent.onDialogChoice(pWhich);
  }
}
