/*
 * Callback for the first brokerage transactions call. It works like
 * BrokerageMoreTransactionsCallback but holds a TransactionHistoryRequest, whose account id and
 * filter it writes onto the decoded TransactionHistoryQuery.
 */
package com.fenratia.mobile.retail.brokerage.history;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;
import com.fenratia.mobile.retail.transactions.TransactionHistoryRequest;

class BrokerageTransactionsCallback extends ResponseCallback<TransactionHistoryQuery> {

    final BrokerageHistoryClient owner;
    final TransactionHistoryRequest request;

    BrokerageTransactionsCallback(BrokerageHistoryClient owner, String tag, TransactionHistoryRequest request) {
        super(tag);
        this.owner = owner;
        this.request = request;

    }

    // Copies the request's account and filter onto the result before it is posted
    @Override
    protected Object toEvent(TransactionHistoryQuery result) {
        // Without this step the result would not record which account and filter it answers, since
        // the tag is the only other value this callback is given.
        result.setAccountAndFilter(this.request.getAccountId(), this.request.getFilter());
        return result;
    }
}
