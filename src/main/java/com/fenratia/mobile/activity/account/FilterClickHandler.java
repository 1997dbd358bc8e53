/*
 * Forwards a filter button click to the owning history fragment's openFilters, which starts the
 * transaction filter screen and waits for its result.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;

class FilterClickHandler implements TransactionFilterButton.OnFilterClickListener {

	final BrokerageHistoryFragment2 owner;

	FilterClickHandler(BrokerageHistoryFragment2 aFragment) {
		this.owner = aFragment;
	}

	@Override
	public void onFilterClick() {
		owner.openFilters();
	}

}
