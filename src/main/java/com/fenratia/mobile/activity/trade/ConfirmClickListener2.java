/*
 * Click handler that shows the multileg resubmit instructions only when the fragment's current
 * order is multileg; for any other order a click does nothing.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener
{
   final TradeOrderStatusDetailsFragment fragment;

   ConfirmClickListener2(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view)
   {
      // fragment.order must be set before a click arrives.
      if(fragment.order.isMultileg())
      {
         fragment.showResubmitMultilegInstructions();
      }
   }
}
