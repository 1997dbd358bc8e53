/*
 * When its dialog is dismissed, either reopens the order cancel instructions for the stored
 * accountId, orderId and symbol or ends the cancel flow with onCancelFinished(false).
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class ConditionalRetryDismissListenerExt implements DialogInterface.OnDismissListener
{
   TradeOrderStatusDetailsFragment fragment;
   /**
    * Chosen at construction; onDismiss reads it on every dismissal and never changes it.
    */
   boolean retry;
   String accountId;
   String orderId;
   String symbol;

   ConditionalRetryDismissListenerExt(TradeOrderStatusDetailsFragment fragment, boolean retry, String accountId,
         String orderId, String symbol)
   {
      this.fragment = fragment;
      this.retry = retry;
      this.accountId = accountId;
      this.orderId = orderId;
      this.symbol = symbol;
   }

   @Override
   public void onDismiss(DialogInterface dialog)
   {
      if (retry)
      {
         fragment.showOrderCancelInstructions(accountId, orderId, symbol);
      }
      else
      {
         fragment.onCancelFinished(false);
      }

   }

}
