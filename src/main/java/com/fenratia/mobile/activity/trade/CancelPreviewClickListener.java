/*
 * A click on the bound view calls onChangeOrder on the order status details fragment; the view is
 * ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class CancelPreviewClickListener implements View.OnClickListener {
  final TradeOrderStatusDetailsFragment owner;

  CancelPreviewClickListener(TradeOrderStatusDetailsFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.onChangeOrder();
  }
}
