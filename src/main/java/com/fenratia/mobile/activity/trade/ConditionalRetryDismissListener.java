/*
 * When its dialog is dismissed, either reopens the account orders cancel instructions for the
 * stored accountId and orderId or ends the cancel flow with onCancelFinished(false).
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class ConditionalRetryDismissListener implements DialogInterface.OnDismissListener
{
   TradeOrderStatusDetailsFragment fragment;
   /**
    * Set once in the constructor; true means retry with the same ids, false means give up.
    */
   boolean retry;
   String accountId;
   String orderId;

   ConditionalRetryDismissListener(TradeOrderStatusDetailsFragment fragment, boolean retry, String accountId, String orderId)
   {
      this.fragment = fragment;
      this.retry = retry;
      this.accountId = accountId;
      this.orderId = orderId;
   }

   @Override
   public void onDismiss(DialogInterface dialog)
   {
      if (retry)
      {
         fragment.showAccountOrdersCancelInstructions(accountId, orderId);
      }
      else
      {
         fragment.onCancelFinished(false);
      }

   }

}
