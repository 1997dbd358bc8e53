/*
 * Passes every checked state change of the bound button to the fragment's onOwnerCheckChanged; the
 * button argument is unused.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.CompoundButton;

class OwnerCheckForwarder implements CompoundButton.OnCheckedChangeListener {
  final OrderEntryBaseFragment owner;

  OwnerCheckForwarder(OrderEntryBaseFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onCheckedChanged(CompoundButton pButtonView, boolean pIsChecked) {
    owner.onOwnerCheckChanged(pIsChecked);
  }
}
