/*
 * Forwards the filter button's clear event to the owning history fragment's clearFilters, which
 * drops the saved filter and reloads the first page.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;

class FilterClearedHandler implements TransactionFilterButton.OnFilterClearedListener {
	final BrokerageHistoryFragment2 owner;

	FilterClearedHandler(BrokerageHistoryFragment2 aFragment) {
		this.owner = aFragment;
	}

	@Override
	public void onFilterCleared() {
		owner.clearFilters();
	}
}
