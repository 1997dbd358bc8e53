/*
 * Callback for MoveMoneyService.loadAccountPairs. It passes the caller's tag to ResponseCallback,
 * and toEvent returns the parsed AccountPairsReply unchanged.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.moneymove.model.AccountPairsReply;

class AccountPairsCallback extends ResponseCallback<AccountPairsReply> {
	final MoveMoneyService owner;

	AccountPairsCallback(MoveMoneyService owner, String tag) {
		super(tag);
		this.owner = owner;
	}

	@Override
	protected Object toEvent(AccountPairsReply value) {
		return value;
	}

}
