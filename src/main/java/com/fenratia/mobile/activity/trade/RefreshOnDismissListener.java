/*
 * Whenever its dialog is dismissed, for any reason, ends the fragment's cancel flow by calling
 * onCancelFinished with false.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class RefreshOnDismissListener implements DialogInterface.OnDismissListener
{
   TradeOrderStatusDetailsFragment fragment;

   RefreshOnDismissListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onDismiss(DialogInterface dialog)
   {      
      fragment.onCancelFinished(false);
   }
}
