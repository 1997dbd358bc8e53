package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

/**
 * The cancelled callback ends the cancel flow with false. The confirmed callback reopens the mutual
 * fund cancel instructions for accountId.
 */
class RetryDialogListener implements DialogListener
{
   String accountId;
   TradeOrderStatusDetailsFragment fragment;

   RetryDialogListener(TradeOrderStatusDetailsFragment fragment, String accountId)
   {
      this.accountId = accountId;
      this.fragment = fragment;
   }

   @Override
   public void onDialogConfirmed(DialogInterface dialog)
   {
      fragment.showMutualFundCancelInstructions(accountId);
   }

   @Override
   public void onDialogCancelled(DialogInterface dialog)
   {
      fragment.onCancelFinished(false);
   }

}
