/*
 * Callback for MoveMoneyService.loadTransferFunds. It passes the caller's tag to ResponseCallback,
 * and toEvent returns the parsed MoveMoneyTransferStatusReply unchanged.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferStatusReply;

class TransferFundsCallback extends ResponseCallback<MoveMoneyTransferStatusReply> {
	final MoveMoneyService owner;
	
	TransferFundsCallback(MoveMoneyService owner, String tag) {
		super(tag);
		this.owner = owner;
	}
	
	@Override
	protected Object toEvent(MoveMoneyTransferStatusReply value) {
		return value;
	}
	
}
