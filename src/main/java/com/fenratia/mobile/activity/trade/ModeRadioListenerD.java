/*
 * Reports the id of the newly checked radio button to the order entry fragment's onModeChanged;
 * the group argument is unused.
 */
package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

class ModeRadioListenerD implements RadioGroup.OnCheckedChangeListener {
  final BaseOrderEntryFragment owner;

  ModeRadioListenerD(BaseOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onCheckedChanged(RadioGroup pRadioGroup, int pChosenId) {
    owner.onModeChanged(pChosenId);
  }
}
