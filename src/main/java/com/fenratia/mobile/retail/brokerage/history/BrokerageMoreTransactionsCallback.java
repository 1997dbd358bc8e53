/*
 * Callback for the brokerage more-transactions call. It keeps the PagedTransactionRequest it was
 * made for and stamps that request's account id and filter onto each decoded
 * TransactionHistoryQuery.
 */
package com.fenratia.mobile.retail.brokerage.history;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.transactions.PagedTransactionRequest;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;

class BrokerageMoreTransactionsCallback extends ResponseCallback<TransactionHistoryQuery> {

    final BrokerageHistoryClient owner;
    final PagedTransactionRequest request;

    BrokerageMoreTransactionsCallback(BrokerageHistoryClient owner, String tag, PagedTransactionRequest request) {
        super(tag);
        this.owner = owner;
        this.request = request;

    }

    // Copies the request's account and filter onto the result before it is posted
    @Override
    protected Object toEvent(TransactionHistoryQuery result) {
        // Changes the decoded object in place and returns that same instance, not a copy.
        result.setAccountAndFilter(this.request.getAccountId(), this.request.getFilter());
        return result;
    }
}
