/*
 * A click on the bound view makes the order entry fragment fill the quantity with the position;
 * the view is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class OpenDetailsClickListener implements View.OnClickListener {
  final BaseOrderEntryFragment owner;

  OpenDetailsClickListener(BaseOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.fillQuantityWithPosition();
  }
}
