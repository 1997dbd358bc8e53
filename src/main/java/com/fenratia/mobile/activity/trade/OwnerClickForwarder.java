package com.fenratia.mobile.activity.trade;

import android.view.View;

/**
 * A click on the "other" timing choice opens the fill-or-kill / immediate-or-cancel dialog.
 */
class OwnerClickForwarder implements View.OnClickListener {
  final EquityOrderEntryFragment owner;

  OwnerClickForwarder(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.showTimingDialog();
  }
}
