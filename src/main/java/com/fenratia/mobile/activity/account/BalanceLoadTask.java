/*
 * Carries one brokerage balance request for BrokerageBalanceFragment. execute puts the fragment
 * into its progress state and asks the fragment's balance service for balances. onResult hides
 * progress and hands either the reply or the error back to the fragment. execute reads the
 * fragment's accountId, balanceProvider and balanceService directly, so those must be set before
 * it runs.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;

class BalanceLoadTask extends ServiceRequest<BrokerageAccountBalance> {
	
	final BrokerageBalanceFragment fragment;
	final boolean refresh;

	BalanceLoadTask(BrokerageBalanceFragment fragment, String accountId, boolean refresh) {
		super(accountId);
		this.fragment = fragment;
		this.refresh = refresh;
	}
	
	@Override
	public void onResult(BrokerageAccountBalance reply, Error error) {
		fragment.hideProgress();
		if (error==null) {
			fragment.showBalances(reply);
		} else {
			fragment.handleError(error, reply);
		}		
	}
	
	@Override
	public void execute() {
		fragment.showProgress();
		String accountIdsToLoad[] = fragment.balanceProvider.findNeighborAccounts(
				fragment.accountId, fragment.accountRepository);
		// When refresh is true, only the fragment's own account is requested; otherwise the
		// neighbor account ids from the finder are requested together.
		if (refresh){
		fragment.balanceService.getBrokerageBalances(getTag(), new String[] { fragment.accountId }, refresh);
		} else {
			fragment.balanceService.getBrokerageBalances(getTag(), accountIdsToLoad, refresh);
		}
	}

}
