/*
 * Forwards a clear from the filter button to BrokerageHistoryFragment.clearFilters, which drops
 * the saved filter and reloads.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;

class FilterClearListener implements TransactionFilterButton.OnFilterClearedListener{

	final BrokerageHistoryFragment owner;
	
    FilterClearListener(BrokerageHistoryFragment owner){
    	
    	this.owner = owner;
    }
    		
		
	@Override
    public void onFilterCleared() {
        owner.clearFilters();
    }
}
