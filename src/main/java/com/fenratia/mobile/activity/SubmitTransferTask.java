/*
 * Sends the reviewed transfer to the service and returns the answer to MoveMoneyReviewFragment,
 * whose fields supply every value sent.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.moneymove.MoveMoneyService;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;

class SubmitTransferTask extends ServiceRequest<MoveMoneyTransferReply> {
	final MoveMoneyReviewFragment fragment;

	SubmitTransferTask(MoveMoneyReviewFragment fragment, String tag) {
		super(tag);
		this.fragment = fragment;
	}

	@Override
	public void onResult(MoveMoneyTransferReply reply, Error error) {
		fragment.hideProgress();
		// A transport error or an error inside the reply goes to handleError; only an error-free
		// reply reaches handleTransferReply.
		if (error == null) {
			if (reply.getError() == null) {
				fragment.handleTransferReply(reply);
			} else {
				fragment.handleError(reply.getError(), reply);
			}
		} else {
			fragment.handleError(error, reply);
		}		
	}

	@Override
	public void execute() {
        // The new-transfer submit uses the pair reply's key and request ids. Every other case
        // takes the change path, including a new transfer with no pair reply. That path reads
        // transferredFundDetails, so it needs that field set.
        if (!fragment.changeTransferRequest && fragment.validatePairReply != null) {
            // Submit original transfer data and mapped response fields
            new MoveMoneyService().submitTransfer(getTag(), fragment.transferDetail, fragment.validatePairReply.getValidatePairKey(),
                    fragment.validatePairReply.getRequestId(),
                    fragment.validatePairReply.getSecondaryRequestId(),
                    false);
        } else {
            new MoveMoneyService().changeTransfer2(getTag(), fragment.transferDetail,
                    fragment.transferredFundDetails.getChangeUri(),
                    fragment.transferredFundDetails.getChangeKey(),
                    fragment.transferredFundDetails.getRequestId(),
                    fragment.transferredFundDetails.getSecondaryRequestId(),
                    false);
        }
	}
}
