/*
 * Click handler that shows the fragment's multileg change instructions on every click, without
 * checking the order type.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener
{
   final TradeOrderStatusDetailsFragment fragment;

   SubmitClickListener2(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view)
   {
      fragment.showChangeMultilegInstructions();
   }
}
