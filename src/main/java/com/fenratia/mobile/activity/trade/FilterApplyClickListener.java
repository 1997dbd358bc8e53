/*
 * Click handler that tells OrderStatusFilterActivity to apply the chosen filters; it holds nothing
 * but the activity reference.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class FilterApplyClickListener implements View.OnClickListener
{
   final OrderStatusFilterActivity activity;
   
   FilterApplyClickListener(OrderStatusFilterActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View view)
   {
      activity.onApplyClicked();
   }
}
