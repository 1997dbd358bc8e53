/*
 * Callback for the batch brokerage request that copies every per-account reply into the service's
 * cache before returning the whole response unchanged as the event.
 */
package com.fenratia.mobile.retail.balance;

import com.fenratia.mobile.format.TimedLruCache.ImmutableEntry;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountReply;
import com.fenratia.mobile.retail.balance.model.MultiBrokerageBalance;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
class MultiBrokerageBalanceCallback extends ResponseCallback<MultiBrokerageBalance> {

	final BalanceService owner;

	MultiBrokerageBalanceCallback(BalanceService owner, String dConfId) {
		super(dConfId);
		this.owner = owner;
	}

	@Override
	protected Object toEvent(MultiBrokerageBalance response) {
		List entries;
		ImmutableEntry<String, BrokerageAccountBalance> entry;
		
		// A null response or a null replies array skips caching, but the response is still
		// returned.
		if ((response != null) && (response.getReplies() != null)) {
			
			entries = new ArrayList(response.getReplies().length);
			
			for (BrokerageAccountReply reply : response.getReplies()) {
				// Each entry is keyed by the id inside the reply, not by the requested ids, and a
				// reply with a null balance still gets an entry.
				entry = new ImmutableEntry<String, BrokerageAccountBalance>(reply.getBrkrAcctId(), reply.getReply());
				entries.add(entry);
			}
			
			owner.balanceCache.putAll(entries);
		}
		
		return response;
	}
}
