/*
 * On cancellation of its dialog, finishes the whole host activity of the fragment instead of only
 * closing the dialog.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class FinishOnCancelListenerAlt implements DialogInterface.OnCancelListener
{
   TradeOrderStatusDetailsFragment fragment;

   FinishOnCancelListenerAlt(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onCancel(DialogInterface dialog)
   {
      // Requires an attached fragment, since a detached one has no activity to finish.
      fragment.getActivity().finish();      
   }
}
