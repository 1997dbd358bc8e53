/*
 * Handles an account pick by storing the account on AccountDetailsTabActivity, choosing its tab
 * titles by account type and pushing the account into the pager adapter.
 */
package com.fenratia.mobile.activity.account;

import java.util.ArrayList;

import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.account.Account2;

class AccountSelectedListener implements AccountSelectionListener {
    final AccountDetailsTabActivity activity;

    AccountSelectedListener(final AccountDetailsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccountSelected(final Account2 account) {
        activity.account = account;
        ArrayList<String> tabs = new ArrayList<String>();
        // Account types 2 and 17 get a reduced set of tabs.
        if (account.getType() != 2 && account.getType() != 17) {
            tabs.add("Positions");
            tabs.add("Gain/Loss");
            tabs.add("Balances");
            tabs.add("History");
            tabs.add("Tile View");
        }
        else {
            // History leads here, so item 0 is History rather than Positions as for the other
            // types.
            tabs.add("History");
            tabs.add("Balances");
            tabs.add("Tile View");
        }

        // Reset the pager to the first item when the account type changes.
        if (activity.pagerAdapter.getAccountType() != account.getType()) {
            // The check runs before setAccount below, so it compares against the adapter's state
            // from the previous selection; a change of type sends the pager back to item 0.
            activity.tabViewPager.setCurrentItem(0);
        }

        // update tabs
        activity.updateTabs(tabs);

        // update data
        activity.pagerAdapter.setAccount(account);
        // Notifying makes the pager rebuild its pages for the new account.
        activity.pagerAdapter.notifyDataSetChanged();
    }

}
