/*
 * Service request that submits a new transfer, or changes an existing one, and routes the reply
 * back to the owner. execute shows progress and calls submitTransfer with the key and request ids
 * from the pair-validation reply. In change mode it calls changeTransfer2 with the existing fund
 * details instead. onResult hides progress, then shows the reply, or hands either error to
 * handleError.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.moneymove.MoveMoneyService;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;

class TransferPreviewCallback extends ServiceRequest<MoveMoneyTransferReply> {

	final MoveMoneyTransferFragment owner;

	TransferPreviewCallback(MoveMoneyTransferFragment moveMoneyTransferFragment, String transfer_request) {
		super(transfer_request);
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onResult(MoveMoneyTransferReply reply, Error error) {
		owner.hideProgress();

		// A transport error wins. The reply's own error is checked only when there is none, which
		// needs a non-null reply.
		if (error == null) {
			if (reply.getError() == null) {
				owner.showTransferReply(reply);
			} else {
				owner.handleError(reply.getError(), reply);
			}
		} else {
			owner.handleError(error, reply);
		}
	}

	@Override
	public void execute() {

		owner.showProgress();

		MoveMoneyService service = new MoveMoneyService();

		// A new submit needs owner.validatePairReply to be set. A change needs owner.fundDetails.
		if (!owner.changeRequest) {
			service.submitTransfer(getTag(), owner.transferDetail,
					owner.validatePairReply.getValidatePairKey(), owner.validatePairReply.getRequestId(), owner.validatePairReply.getSecondaryRequestId(),
					true);
		} else {
			service.changeTransfer2(getTag(), owner.transferDetail,
					owner.fundDetails.getChangeUri(),
					owner.fundDetails.getChangeKey(),
					owner.fundDetails.getRequestId(),
					owner.fundDetails.getSecondaryRequestId(),
					true);
		}
	}
}
