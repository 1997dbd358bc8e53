/*
 * Click handler that forwards any click to the TransactionFilterButton it was built with by
 * calling notifyFilterCleared; the clicked view is ignored.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.View;

class TransactionFilterSecondaryClickListener implements View.OnClickListener
{

  final TransactionFilterButton button;

  TransactionFilterSecondaryClickListener (TransactionFilterButton button)
  {
    this.button = button;
  }

  @Override
  public void onClick (View v)
  {
    this.button.notifyFilterCleared();
  }
}
