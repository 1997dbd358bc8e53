/*
 * A click on the bound view asks the order acknowledgment activity to start another order; the
 * view itself is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class AcknowledgmentThirdButtonListener implements View.OnClickListener {
  final OrderAcknowledgmentActivity activity;

  AcknowledgmentThirdButtonListener(OrderAcknowledgmentActivity pActivity) {
    activity = pActivity;
  }

  @Override
  public void onClick(View pView) {
    activity.placeAnotherOrder();
  }
}
