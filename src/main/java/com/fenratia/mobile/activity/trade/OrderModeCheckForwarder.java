package com.fenratia.mobile.activity.trade;

import android.widget.CompoundButton;

class OrderModeCheckForwarder implements CompoundButton.OnCheckedChangeListener {
  final EquityOrderEntryFragment owner;

  OrderModeCheckForwarder(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onCheckedChanged(CompoundButton pButtonView, boolean pIsChecked) {
    // The minimum quantity field is visible exactly while this button is checked.
    owner.setMinimumQuantityVisible(pIsChecked);
  }
}
