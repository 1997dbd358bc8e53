/*
 * Handles the buttons of the affirmative determination dialog's delivery method list. On the
 * positive button it maps the checked row to a DeliveryMethod, stores it on the dialog's
 * deliveryInfo and tells the listener. The dialog is dismissed on every click.
 */
package com.fenratia.mobile.activity.trade;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.adapter.CashActivityTypeAdapter;

class OrderTypeDialogClickListener implements DialogInterface.OnClickListener {
  final AffirmativeDeterminationDialog parent;

  OrderTypeDialogClickListener(AffirmativeDeterminationDialog pParent) {
    parent = pParent;
  }

  @Override
  public void onClick(DialogInterface pDialog, int pWhich) {
    AlertDialog dialog = (AlertDialog) pDialog;

    // Any other button, or a tap on a list row, skips the selection and only dismisses.
    if (pWhich == DialogInterface.BUTTON_POSITIVE) {
      // The first checked item id indexes CashActivityTypeAdapter.values, so the list order must
      // match that array.
      int cIndex = (int) dialog.getListView().getCheckItemIds()[0];

      // Example: a checked id of 2 picks CashActivityTypeAdapter.values[2], and the DeliveryMethod
      // built from it is saved before the listener hears of it.
      DeliveryMethod deliveryMethod = DeliveryMethod.fromValue(CashActivityTypeAdapter.values[cIndex]);
      parent.deliveryInfo.setDeliveryMethod(deliveryMethod);

      if (parent.listener != null) {
        parent.listener.onConfirmed(deliveryMethod);
      }
    }

    // Dismissal runs after the listener call, whichever button was pressed.
    dialog.dismiss();
  }
}
