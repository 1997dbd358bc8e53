/*
 * Service request that loads brokerage balances for BrokerageBalanceDetailsFragment and routes the
 * reply back to it: no error goes to onReplyLoaded, an error goes to handleError along with the
 * result.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;

class BalanceDetailsLoader extends ServiceRequest<BrokerageAccountBalance> {

	final BrokerageBalanceDetailsFragment outer;
	final boolean forceRefresh;

	BalanceDetailsLoader(final BrokerageBalanceDetailsFragment outer, final String requestId, boolean forceRefresh) {
		super(requestId);
		this.outer = outer;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void onResult(BrokerageAccountBalance result, Error error) {
		if (error == null) {
			outer.onReplyLoaded(result);
		} else {
			outer.handleError(error, result);
		}
	}

	@Override
	public void execute() {
		String[] accounts = outer.accountHelper.findNeighborAccounts(outer.accountId, outer.accountService);
		// A forced refresh asks only for the fragment's own account; otherwise the neighbor
		// accounts found by accountHelper are requested.
		if (forceRefresh) {
			outer.retailService.getBrokerageBalances(getTag(), new String[] { outer.accountId }, forceRefresh);
		} else {
			outer.retailService.getBrokerageBalances(getTag(), accounts, forceRefresh);
		}
	}

}
