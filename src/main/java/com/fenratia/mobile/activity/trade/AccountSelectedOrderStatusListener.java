/*
 * Passes an account picked in the account selector to the status fragment of the order status
 * activity so that fragment reloads for it.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.accountselector.AccountSelectionListener;

class AccountSelectedOrderStatusListener implements AccountSelectionListener {
  final OrderStatusActivity activity;

  AccountSelectedOrderStatusListener(OrderStatusActivity pActivity) {
    activity = pActivity;
  }

  @Override
  public void onAccountSelected(Account2 pAccount) {
    // The cast throws ClassCastException if the selector passes a non-AllianceAccount.
    activity.statusFragment.refreshAccount((AllianceAccount) pAccount);
  }
}
