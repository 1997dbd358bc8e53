/*
 * A click on the bound view asks the order acknowledgment activity to open the prospectus; the
 * view is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class AcknowledgmentFirstButtonListener implements View.OnClickListener {
  final OrderAcknowledgmentActivity activity;

  AcknowledgmentFirstButtonListener(OrderAcknowledgmentActivity pActivity) {
    activity = pActivity;
  }

  @Override
  public void onClick(View pView) {
    activity.openProspectus();
  }
}
