/*
 * Lets CostBasisMethodWidget start activities for result through the equity order entry fragment,
 * passing intent and request code unchanged.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;

import com.fenratia.mobile.widget.CostBasisMethodWidget;

class IntentResultLauncher implements CostBasisMethodWidget.ActivityResultLauncher {
  final EquityOrderEntryFragment owner;

  IntentResultLauncher(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void startActivityForResult2(Intent pIntent, int pRequestCode) {
    owner.startActivityForResult(pIntent, pRequestCode);
  }
}
