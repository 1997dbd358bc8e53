/*
 * Callback for a single brokerage balance request that stores each reply in the service's cache
 * under the requested account id, then returns the reply unchanged as the event.
 */
package com.fenratia.mobile.retail.balance;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;

class BrokerageBalanceCallback extends ResponseCallback<BrokerageAccountBalance> {

	final BalanceService owner;
	final String acctId;

	BrokerageBalanceCallback(BalanceService owner, String dConfId, String acctId) {
		super(dConfId);
		this.owner = owner;
		this.acctId = acctId;
	}

	@Override
	protected Object toEvent(BrokerageAccountBalance response) {
		owner.balanceCache.put(acctId, response);
		
		return response;
	}
}
