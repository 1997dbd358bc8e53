/*
 * Keeps a watched secondary checkbox and a paired button from being left checked together by this
 * box's change.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.CompoundButton;

class SecondaryExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
  final CompoundButton button;
  final OrderEntryBaseFragment owner;

  SecondaryExclusiveCheckListener(OrderEntryBaseFragment pOwner, CompoundButton pButton) {
    owner = pOwner;
    button = pButton;
  }

  @Override
  public void onCheckedChanged(CompoundButton pButtonView, boolean pIsChecked) {
    // Only a check clears the partner; an uncheck leaves it, yet the fragment hears about both.
    if (pIsChecked) {
      button.setChecked(false);
    }

    owner.onSecondaryExclusiveCheckChanged(pIsChecked);
  }
}
