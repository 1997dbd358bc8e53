package com.fenratia.mobile.activity.trade;

import android.widget.CompoundButton;

class OrderModeCheckForwarder implements CompoundButton.OnCheckedChangeListener {
  final EquityOrderEntryFragment owner;

  OrderModeCheckForwarder(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onCheckedChanged(CompoundButton pButtonView, boolean pIsChecked) {
    // Every change of the reinvest box goes to the fragment, checked or not.
    owner.onReinvestChecked(pIsChecked);
  }
}
