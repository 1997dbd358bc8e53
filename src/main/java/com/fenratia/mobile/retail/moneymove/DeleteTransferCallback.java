/*
 * Callback for MoveMoneyService.deleteTransfer2. It passes the caller's tag to ResponseCallback,
 * and toEvent returns the parsed TransferDeletedReply unchanged.
 */
package com.fenratia.mobile.retail.moneymove;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.moneymove.model.TransferDeletedReply;

class DeleteTransferCallback extends ResponseCallback<TransferDeletedReply> {
	final MoveMoneyService owner;
	
	DeleteTransferCallback(MoveMoneyService owner, String tag) {
		super(tag);
		this.owner = owner;
	}
	
	@Override
	protected Object toEvent(TransferDeletedReply value) {
		return value;
	}
}
