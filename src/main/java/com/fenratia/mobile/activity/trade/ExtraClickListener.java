/*
 * Click handler that switches the fragment to its trade tab through openTradeTab; the clicked view
 * is not used.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class ExtraClickListener implements View.OnClickListener
{
   final TradeOrderStatusDetailsFragment fragment;
   
   ExtraClickListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onClick(View view)
   {
      fragment.openTradeTab();
   }
}
