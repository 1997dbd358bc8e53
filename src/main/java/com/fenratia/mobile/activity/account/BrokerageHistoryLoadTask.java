/*
 * Loads the first page of a brokerage account's history with the fragment's current filter, and
 * passes the result or the error back to BrokerageHistoryFragment.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.brokerage.history.BrokerageHistoryClient;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;
import com.fenratia.mobile.retail.transactions.TransactionHistoryRequest;

class BrokerageHistoryLoadTask extends ServiceRequest<TransactionHistoryQuery> {

	final BrokerageHistoryFragment owner;
	final boolean refresh;
	
    BrokerageHistoryLoadTask(BrokerageHistoryFragment owner, String tag, boolean refresh){
	    super(tag);
	    this.owner = owner;
	    this.refresh = refresh;
    }
    
    @Override
    public void onResult(TransactionHistoryQuery data, Error e) {
        if (e == null) {
            // firstLoad decides whether the adapter is emptied before these rows are added.
            owner.handleLoadedResult(data, owner.firstLoad);
        } else {
            owner.handleError(e, data);
        }
    }

    @Override
    public void execute() {
        BrokerageHistoryClient client = new BrokerageHistoryClient();
        // Account and filter are read from the owner when this runs, not when the task was built.
        TransactionHistoryRequest request = new TransactionHistoryRequest(owner.accountId,
                owner.filterInfo, (short) 0);
        // refresh is true for a swipe refresh and is passed on to the client.
        client.loadBrokerageTransactions(getTag(), request, refresh);
    }
}
