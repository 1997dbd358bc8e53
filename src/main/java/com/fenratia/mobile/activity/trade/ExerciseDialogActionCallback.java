/*
 * Holds the details of a pending order while a dialog asks the user to confirm. Cancel only
 * dismisses the dialog. Confirm dismisses it and then hands the two OrderDetail values, the list
 * and the fund order inputs, unchanged, to the fragment's confirmOrder.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInput;
import com.fenratia.mobile.trade.order.OrderDetail;

import java.util.List;

class ExerciseDialogActionCallback implements DialogListener {
  final BaseOrderEntryFragment owner;
  final OrderDetail firstAccount;
  final OrderDetail secondAccount;
  final List list;
  final FundOrderInput[] orders;

  ExerciseDialogActionCallback(BaseOrderEntryFragment pOwner, OrderDetail pFirstAccount, OrderDetail pSecondAccount, List pList, FundOrderInput[] pOrders) {
    owner = pOwner;
    firstAccount = pFirstAccount;
    secondAccount = pSecondAccount;
    list = pList;
    orders = pOrders;
  }

  @Override
  public void onDialogCancelled(DialogInterface pDialog) {
    // No fragment method is called on cancel, so the held order details are not used.
    pDialog.dismiss();
  }

  @Override
  public void onDialogConfirmed(DialogInterface pDialog) {
    // The affirmative determination dialog opens only once this dialog is confirmed, with the same
    // order details.
    pDialog.dismiss();
    owner.confirmOrder(firstAccount, secondAccount, list, orders);
  }
}
