/*
 * Passes the filter button's cleared event to the bank transactions fragment, which drops its
 * filter, stores the null filter for the account and reloads.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;

class FilterClearHandler implements TransactionFilterButton.OnFilterClearedListener
{
    final BankTransactionsFragment fragment;

    FilterClearHandler(BankTransactionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFilterCleared()
    {
        fragment.clearFilter();
    }
}
