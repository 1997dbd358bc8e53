package com.fenratia.mobile.activity.trade;

import android.view.View;

/**
 * Any click re-runs the owner's validation, whichever view was clicked.
 */
class OwnerClickForwarder implements View.OnClickListener {
  final EquityOrderEntryFragment owner;

  OwnerClickForwarder(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.refreshValidationState();
  }
}
