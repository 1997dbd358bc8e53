/*
 * When its dialog is dismissed, either reopens the mutual fund cancel instructions for the stored
 * accountId or ends the cancel flow with onCancelFinished(false).
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class ConditionalReloadDismissListener implements DialogInterface.OnDismissListener
{
   TradeOrderStatusDetailsFragment fragment;
   /**
    * Fixed at construction, so every dismissal of the dialog takes the same branch.
    */
   boolean retry;
   String accountId;


   ConditionalReloadDismissListener(TradeOrderStatusDetailsFragment fragment, boolean retry, String accountId)
   {
      this.fragment = fragment;
      this.retry = retry;
      this.accountId = accountId;
   }

   @Override
   public void onDismiss(DialogInterface dialog)
   {
      if (retry)
      {
         fragment.showMutualFundCancelInstructions(accountId);
      }
      else
      {
         fragment.onCancelFinished(false);
      }

   }

}
