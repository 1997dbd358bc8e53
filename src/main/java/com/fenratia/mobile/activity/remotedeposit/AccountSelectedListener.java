package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.accountselector.AccountSelectionListener;

/**
 * Passes a selected account back to the fragment from which this listener is instantiated
 */
class AccountSelectedListener implements AccountSelectionListener
{
    final RdcDepositFragment fragment;
    
    AccountSelectedListener(RdcDepositFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onAccountSelected(Account2 account)
    {
        // Forwards the selection. selectAccount resets the balance display when the account is
        // null.
        fragment.selectAccount(account);
    }
}
