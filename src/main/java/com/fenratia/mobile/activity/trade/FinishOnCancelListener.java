/*
 * When the dialog is cancelled rather than merely dismissed, finishes the fragment's host activity
 * and so leaves the screen entirely.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener
{
   TradeOrderStatusDetailsFragment fragment;

   FinishOnCancelListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onCancel(DialogInterface dialog)
   {
      // The fragment must still be attached here, or getActivity() returns null.
      fragment.getActivity().finish();      
   }
}
