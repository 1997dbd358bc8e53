/*
 * A click on the bound view makes the order entry fragment open its extended hours disclosure; the
 * view is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final BaseOrderEntryFragment owner;

  CancelClickListener(BaseOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.openExtendedHoursDisclosure();
  }
}
