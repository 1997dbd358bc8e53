/*
 * A click on the bound view calls the order entry fragment's onReviewClicked; the view is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class ReviewClickListener implements View.OnClickListener {
  final BaseOrderEntryFragment owner;

  ReviewClickListener(BaseOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onClick(View pView) {
    owner.onReviewClicked();
  }
}
