/*
 * A click on the bound view asks the order acknowledgment activity to open order status; the view
 * itself is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class AcknowledgmentSecondButtonListener implements View.OnClickListener {
  final OrderAcknowledgmentActivity activity;

  AcknowledgmentSecondButtonListener(OrderAcknowledgmentActivity pActivity) {
    activity = pActivity;
  }

  @Override
  public void onClick(View pView) {
    activity.openOrderStatus();
  }
}
