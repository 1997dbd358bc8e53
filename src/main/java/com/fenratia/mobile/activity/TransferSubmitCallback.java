/*
 * Service request that validates the chosen from and to accounts as a pair. execute sends both of
 * the owner's accounts to validatePairs2 under this request's tag. onResult hides progress and
 * either applies the reply's details or hands the error to the owner.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.moneymove.MoveMoneyService;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyValidatePairReply;

class TransferSubmitCallback extends
		ServiceRequest<MoveMoneyValidatePairReply> {

	final MoveMoneyTransferFragment owner;

	TransferSubmitCallback(MoveMoneyTransferFragment moveMoneyTransferFragment,
			String transfer_validate_request) {
		super(transfer_validate_request);

		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onResult(MoveMoneyValidatePairReply reply, Error error) {
		owner.hideProgress();

		if (error == null) {
			if (reply.getError() == null) {
				owner.applyTransferDetails(reply);
			} else {
				// The reply's embedded error replaces the null transport error, so handleError
				// receives the actual cause.
				error = reply.getError();
				owner.handleError(error, reply);
			}
		} else {
			owner.handleError(error, reply);
		}
	}

	@Override
	public void execute() {
		MoveMoneyService service = new MoveMoneyService();

		service.validatePairs2(getTag(), owner.fromAccount, owner.toAccount);
	}
}
