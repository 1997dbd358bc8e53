/*
 * Callback for MoveMoneyService.submitTransfer. It passes the caller's tag to ResponseCallback,
 * and toEvent returns the parsed MoveMoneyTransferReply unchanged.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;

class TransferCallback extends ResponseCallback<MoveMoneyTransferReply> {
	final MoveMoneyService owner;

	TransferCallback(MoveMoneyService owner, String tag) {
		super(tag);
		this.owner = owner;
	}

	@Override
	protected Object toEvent(MoveMoneyTransferReply value) {
		return value;
	}

}
