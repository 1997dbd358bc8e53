/*
 * On any dismissal of its dialog, ends the fragment's cancel flow with onCancelFinished(true),
 * unlike RefreshOnDismissListener, which passes false.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class ReloadOnDismissListener implements DialogInterface.OnDismissListener
{
   TradeOrderStatusDetailsFragment fragment;

   ReloadOnDismissListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onDismiss(DialogInterface dialog)
   {      
      fragment.onCancelFinished(true);
   }
}
