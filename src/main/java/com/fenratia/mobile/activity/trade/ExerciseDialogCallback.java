/*
 * Answers the affirmative determination dialog for a pending order whose details it holds. A
 * confirmation sends those details to the fragment's launchOrderVerification. A cancellation
 * instead shows an alert built from two string resources, and the order goes no further from here.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInput;
import com.fenratia.mobile.trade.order.OrderDetail;

import java.util.List;

class ExerciseDialogCallback implements AffirmativeDeterminationDialog.AffirmativeDeterminationListener {
  final BaseOrderEntryFragment owner;
  final OrderDetail firstAccount;
  final OrderDetail secondAccount;
  final List list;
  final FundOrderInput[] orders;

  ExerciseDialogCallback(BaseOrderEntryFragment pOwner, OrderDetail pFirstAccount, OrderDetail pSecondAccount, List pList, FundOrderInput[] pOrders) {
    owner = pOwner;
    firstAccount = pFirstAccount;
    secondAccount = pSecondAccount;
    list = pList;
    orders = pOrders;
  }

  @Override
  public void onConfirmed(DeliveryMethod pDeliveryMethod) {
    // The chosen DeliveryMethod is ignored here; only the held order details are passed on.
    owner.launchOrderVerification(firstAccount, secondAccount, list, orders);
  }

  @Override
  public void onCancelled() {
    // The alert has a null title, the exercise body and button label from resources, and a null
    // last argument.
    owner.showAlert(null, owner.getString(R.string.trade_orderEntry_affirmativeDetermination_dialog_choice_exercise_body), owner.getString(R.string.trade_orderEntry_affirmativeDetermination_dialog_choice_exercise_btn), null);
  }
}
