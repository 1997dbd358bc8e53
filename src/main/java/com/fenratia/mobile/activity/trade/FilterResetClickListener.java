/*
 * Click handler that asks OrderStatusFilterActivity to clear its filter choices through
 * onClearClicked; the clicked view is ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class FilterResetClickListener implements View.OnClickListener
{
   final OrderStatusFilterActivity activity;
   
   FilterResetClickListener(OrderStatusFilterActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View view)
   {
      activity.onClearClicked();
   }
}
