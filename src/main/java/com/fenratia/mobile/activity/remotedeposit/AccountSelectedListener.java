package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.accountselector.AccountNotifier;
import com.fenratia.mobile.data.account.Account;

/**
 * Passes a selected account back to the fragment from which this listener is instantiated
 */
class AccountSelectedListener implements AccountNotifier
{
    final RdcDepositFragment fragment;
    
    AccountSelectedListener(RdcDepositFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onAccountSelected(Account account)
    {
        // Forwards the selection. selectAccount resets the balance display when the account is
        // null.
        fragment.selectAccount(account);
    }
}
