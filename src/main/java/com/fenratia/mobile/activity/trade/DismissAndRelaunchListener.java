package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

/**
 * Both callbacks close and clear the cancel-confirm dialog. Only the confirmed path goes on to
 * cancel the order.
 */
class DismissAndRelaunchListener implements DialogListener
{
   TradeOrderStatusDetailsFragment fragment;

   DismissAndRelaunchListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public void onDialogCancelled(DialogInterface dialog)
   {
      fragment.cancelConfirmDialog.dismiss();
      fragment.cancelConfirmDialog = null;
   }

   @Override
   public void onDialogConfirmed(DialogInterface dialog)
   {
      fragment.cancelConfirmDialog.dismiss();
      fragment.cancelConfirmDialog = null;

      // The confirm dialog field is already null when cancelOrder runs.
      fragment.cancelOrder();
   }

}
