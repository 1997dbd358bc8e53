/*
 * Click handler that opens the fragment's change-or-cancel instructions; it keeps only the
 * fragment reference and ignores the view.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
   
   final TradeOrderStatusDetailsFragment fragment;
   
   RefreshClickListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onClick(View view)
   {
      fragment.showChangeOrCancelInstructions();
   }
}
