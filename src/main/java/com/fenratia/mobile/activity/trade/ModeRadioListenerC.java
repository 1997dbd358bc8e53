/*
 * Reports the id of the newly checked radio button to the trade activity's
 * onReinvestChoiceChanged; the group argument is unused.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

class ModeRadioListenerC implements RadioGroup.OnCheckedChangeListener {
  final MutualFundTradeActivity owner;

  ModeRadioListenerC(MutualFundTradeActivity pOwner) {
    owner = pOwner;
  }

  @Override
  public void onCheckedChanged(RadioGroup pRadioGroup, int pChosenId) {
    owner.onReinvestChoiceChanged(pChosenId);
  }
}
