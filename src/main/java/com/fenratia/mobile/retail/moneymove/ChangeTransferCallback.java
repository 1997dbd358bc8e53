/*
 * Callback for MoveMoneyService.changeTransfer2. It passes the caller's tag to ResponseCallback,
 * and toEvent returns the parsed MoveMoneyTransferReply unchanged, as TransferCallback does for
 * submits.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;

class ChangeTransferCallback extends ResponseCallback<MoveMoneyTransferReply> {
	final MoveMoneyService owner;
	
	ChangeTransferCallback(MoveMoneyService owner, String tag) {
		super(tag);
		this.owner = owner;
	}
	
	@Override
	protected Object toEvent(MoveMoneyTransferReply value) {
		return value;
	}
}
