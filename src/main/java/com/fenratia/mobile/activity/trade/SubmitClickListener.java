/*
 * A click on the bound view calls the order entry fragment's onSubmitClicked; the view is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
  final BaseOrderEntryFragment owner;

  SubmitClickListener(BaseOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.onSubmitClicked();
  }
}
