/*
 * Reports the id of the newly checked radio button to the trade activity's onModeChanged; the
 * group argument is unused.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

class ModeRadioListenerA implements RadioGroup.OnCheckedChangeListener {
  final MutualFundTradeActivity owner;

  ModeRadioListenerA(MutualFundTradeActivity pOwner) {
    owner = pOwner;
  }

  @Override
  public void onCheckedChanged(RadioGroup pRadioGroup, int pChosenId) {
    owner.onModeChanged(pChosenId);
  }
}
