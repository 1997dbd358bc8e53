/*
 * Loads the first page of brokerage transactions for BrokerageHistoryFragment2 from its accountId
 * and current filter, and passes the refresh flag on to the client. Results go through
 * deliverHistory to showHistory and errors to handleError.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.brokerage.history.BrokerageHistoryClient;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;
import com.fenratia.mobile.retail.transactions.TransactionHistoryRequest;

class HistoryLoadCallback
	extends ServiceRequest<TransactionHistoryQuery> {

	final BrokerageHistoryFragment2 owner;
	/**
	 * Carries loadHistory's forceRefresh and is passed as the client's refresh argument.
	 */
	final boolean refresh;

	HistoryLoadCallback(BrokerageHistoryFragment2 aFragment, final String tag, boolean refresh) {
		super(tag);
		this.owner = aFragment;
		this.refresh = refresh;
	}

	@Override
	public void onResult(TransactionHistoryQuery aResult, Error anError) {
		owner.hideLoading();
		// The row state is reset before deliverHistory clears the loading flag in showEntries.
		if (owner.loading) {
			owner.historyAdapter.setRowState(0);
		}
		if (anError == null) {
			BrokerageHistoryFragment2.deliverHistory(owner, aResult);
			owner.recommendButton.setVisibility(View.VISIBLE);
		} else {
			owner.handleError(anError, aResult);
		}
	}

	@Override
	public void execute() {
		final BrokerageHistoryClient requester = new BrokerageHistoryClient();
		requester.loadBrokerageTransactions(getTag(),
				new TransactionHistoryRequest(owner.accountId, owner.filter,
						(short) 0), refresh);
	}

}
