/*
 * Callback for MoveMoneyService.loadTransferDetails. It passes the caller's tag to
 * ResponseCallback, and toEvent returns the parsed MoveMoneyTransferredFundDetailsReply unchanged.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferredFundDetailsReply;

class TransferDetailsCallback extends ResponseCallback<MoveMoneyTransferredFundDetailsReply> {
	final MoveMoneyService owner;

	TransferDetailsCallback(MoveMoneyService owner, String tag) {
		super(tag);
		this.owner = owner;
	}

	@Override
	protected Object toEvent(MoveMoneyTransferredFundDetailsReply value) {
		return value;
	}

}
