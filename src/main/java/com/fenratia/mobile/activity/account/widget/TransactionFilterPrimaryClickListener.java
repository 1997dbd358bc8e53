/*
 * Click handler that forwards any click to the TransactionFilterButton it was built with by
 * calling notifyFilterClick; the clicked view is ignored.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.View;

class TransactionFilterPrimaryClickListener implements View.OnClickListener
{

  final TransactionFilterButton button;

  TransactionFilterPrimaryClickListener (TransactionFilterButton button)
  {
    this.button = button;
  }

  @Override
  public void onClick (View v)
  {
    this.button.notifyFilterClick();
  }
}
