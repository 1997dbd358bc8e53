/*
 * Forwards an account picked in the account selector to the order entry fragment's setAccount.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.accountselector.AccountSelectionListener;

class AccountSelectedListener implements AccountSelectionListener {
  final BaseOrderEntryFragment parent;

  AccountSelectedListener(BaseOrderEntryFragment pParent) {
    parent = pParent;
  }

  @Override
  public void onAccountSelected(Account2 pAccount) {
    // The cast throws ClassCastException if the selector passes any other Account2 type.
    parent.setAccount((AllianceAccount) pAccount);
  }
}
