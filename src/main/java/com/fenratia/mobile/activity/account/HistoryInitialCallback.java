/*
 * Requests the next page of brokerage transactions for BrokerageHistoryFragment2 using the account
 * id, filter and bookmark from its historyModel, and handles the result the same way as
 * HistoryLoadCallback.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.brokerage.history.BrokerageHistoryClient;
import com.fenratia.mobile.retail.transactions.PagedTransactionRequest;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;

class HistoryInitialCallback
	extends ServiceRequest<TransactionHistoryQuery> {

	final BrokerageHistoryFragment2 owner;

	HistoryInitialCallback(BrokerageHistoryFragment2 aFragment, final String tag) {
		super(tag);
		this.owner = aFragment;
	}

	@Override
	public void onResult(TransactionHistoryQuery aResult, Error anError) {
		owner.hideLoading();
		// While a fresh load is pending the adapter's row state is reset; this is checked before
		// deliverHistory, where showEntries clears the flag.
		if (owner.loading) {
			owner.historyAdapter.setRowState(0);
		}
		if (anError == null) {
			BrokerageHistoryFragment2.deliverHistory(owner, aResult);
			owner.recommendButton.setVisibility(View.VISIBLE);
		} else {
			// Errors go to the fragment together with whatever result came back.
			owner.handleError(anError, aResult);
		}
	}

	@Override
	public void execute() {
		final BrokerageHistoryClient requester = new BrokerageHistoryClient();


		// historyModel must already have been set by a shown result; the short argument is always
		// 0 here.
		requester.loadMoreBrokerageTransactions(getTag(),
				new PagedTransactionRequest(owner.historyModel.getAccountId(),
						owner.historyModel.getFilter(), owner.historyModel
								.getBookmark(), (short) 0));
	}

}
