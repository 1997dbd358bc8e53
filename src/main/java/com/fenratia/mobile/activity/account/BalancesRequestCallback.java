/*
 * Loads brokerage balances for a BalancesFragment: execute shows the spinner and asks the balance
 * service, and onResult hides it, then either hands an error to the host activity or shows the
 * balances and reveals the recommend button.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;

class BalancesRequestCallback
	extends ServiceRequest<BrokerageAccountBalance> {

	final BalancesFragment owner;
	final boolean refresh;

	BalancesRequestCallback(BalancesFragment aFragment, final String tag,
			boolean refresh) {
		super(tag);
		this.owner = aFragment;
		this.refresh = refresh;
	}

	@Override
	public void onResult(BrokerageAccountBalance aResult, Error anError) {
		owner.hideLoading();
		// With no error and a null result nothing is shown, though the spinner has already been
		// hidden.
		if (anError != null) {
			owner.getHostActivity().shouldRetry(anError);
		} else if (aResult != null) {
			owner.showBalances(aResult);
			owner.recommendButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void execute() {
		owner.showLoading();
		String[] array = owner.balanceProvider.findNeighborAccounts(
				owner.accountId, owner.dataManager);

		// A refresh requests only the fragment's own account; otherwise the neighbour ids from
		// balanceProvider are requested.
		if (refresh) {
			owner.balancesRequester.getBrokerageBalances(getTag(),
					new String[] { owner.accountId }, refresh);

		} else {
			owner.balancesRequester.getBrokerageBalances(getTag(), array,
					refresh);
		}

	}

}
