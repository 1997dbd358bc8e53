/*
 * Click handler that asks the fragment to show its cancel confirmation dialog; the clicked view is
 * ignored.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
   
   final TradeOrderStatusDetailsFragment fragment;
   
   ReloadClickListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onClick(View view)
   {
      fragment.showCancelConfirmDialog();
   }
}
