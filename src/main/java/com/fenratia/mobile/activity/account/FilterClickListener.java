/*
 * Forwards a tap on the filter button to BrokerageHistoryFragment.openFilterScreen, which opens
 * the filter screen and waits for its result.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;

class FilterClickListener implements TransactionFilterButton.OnFilterClickListener{

	  final BrokerageHistoryFragment owner;
	  
	  FilterClickListener(BrokerageHistoryFragment owner){
		  this.owner = owner;
	  }
	  
    @Override
    public void onFilterClick() {
        owner.openFilterScreen();
    }
}
