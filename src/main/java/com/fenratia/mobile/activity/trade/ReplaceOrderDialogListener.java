package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;
import com.fenratia.mobile.trade.action.ActionItemInfo;

import java.util.ArrayList;

/**
 * Listener for the cost-basis dialog. When cancelled, it closes the dialog and reloads order details.
 * When confirmed, it closes the dialog and replaces the order.
 */
class ReplaceOrderDialogListener implements DialogListener
{
   ActionItemInfo orderType;
   ArrayList orders;
   TradeOrderStatusDetailsFragment fragment;

   ReplaceOrderDialogListener(TradeOrderStatusDetailsFragment fragment, ActionItemInfo orderType, ArrayList orders)
   {
      this.fragment = fragment;
      this.orderType = orderType;
      this.orders = orders;
   }

   @Override
   public void onDialogCancelled(DialogInterface dialog)
   {
      fragment.costBasisDialog.dismiss();
      fragment.costBasisDialog = null;
      fragment.loadOrderDetails(false);
   }

   @Override
   public void onDialogConfirmed(DialogInterface dialog)
   {
      fragment.costBasisDialog.dismiss();
      fragment.costBasisDialog = null;

      // orderType and orders are the values given at construction, not values re-read from the
      // fragment.
      fragment.replaceOrder(orderType, orders);
   }

}
