/*
 * Loads a further page of brokerage history from a prepared paged request and reports back to
 * BrokerageHistoryFragment in the same way as the first-page load.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.brokerage.history.BrokerageHistoryClient;
import com.fenratia.mobile.retail.transactions.PagedTransactionRequest;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;

class BrokerageHistoryRequestTask extends ServiceRequest<TransactionHistoryQuery> {

   	final BrokerageHistoryFragment owner;
   	/**
   	 * Built in refreshHistory from the last result's account, filter and bookmark.
   	 */
   	final PagedTransactionRequest request;
   	
    BrokerageHistoryRequestTask(BrokerageHistoryFragment owner, String tag, PagedTransactionRequest request){
    	super(tag);
    	this.owner = owner;
    	this.request=request;
    }
    
    @Override
    public void onResult(TransactionHistoryQuery data, Error e) {
        if (e == null) {
            // Because firstLoad is false once any result has been handled, later pages are added
            // without emptying the list, unless filters were cleared in between.
            owner.handleLoadedResult(data, owner.firstLoad);
        } else {
            owner.handleError(e, data);
        }
    }

    @Override
    public void execute() {
        BrokerageHistoryClient client = new BrokerageHistoryClient();

        client.loadMoreBrokerageTransactions(getTag(), request);
    }
}
