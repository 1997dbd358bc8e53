/*
 * A click on the bound view makes the order entry fragment open its extended hours trading hours;
 * the view is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final BaseOrderEntryFragment owner;

  ConfirmClickListener(BaseOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.openExtendedHoursTradingHours();
  }
}
