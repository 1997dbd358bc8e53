/*
 * Passes the filter button's click to the bank transactions fragment, which opens the filter
 * screen and waits for a result carrying the chosen criteria.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;

/**
 * Raised when filter button clicked.
 */
class FilterClickHandler2 implements TransactionFilterButton.OnFilterClickListener
{
    final BankTransactionsFragment fragment;

    FilterClickHandler2(BankTransactionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFilterClick()
    {
        fragment.openFilters();
    }
}
