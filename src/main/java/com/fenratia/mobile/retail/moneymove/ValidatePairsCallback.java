/*
 * Callback for MoveMoneyService.validatePairs2. It passes the caller's tag to ResponseCallback,
 * and toEvent returns the parsed MoveMoneyValidatePairReply unchanged.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyValidatePairReply;

class ValidatePairsCallback extends ResponseCallback<MoveMoneyValidatePairReply> {
	final MoveMoneyService owner;
	
	ValidatePairsCallback(MoveMoneyService owner, String tag) {
		super(tag);
		this.owner = owner;
	}
	
	@Override
	protected Object toEvent(MoveMoneyValidatePairReply value) {
		return value;
	}
}
