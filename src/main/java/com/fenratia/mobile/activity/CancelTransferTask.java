/*
 * Loads the full details of the transfer held by MoveMoneyUpdateFragment and hands them back to
 * it. execute asks the service using the transfer's key, and onResult either binds the reply or
 * reports an error.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.moneymove.MoveMoneyService;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferredFundDetailsReply;

class CancelTransferTask extends ServiceRequest<MoveMoneyTransferredFundDetailsReply> {
	final MoveMoneyUpdateFragment fragment;

	CancelTransferTask(MoveMoneyUpdateFragment fragment, String tag) {
		super(tag);
		this.fragment = fragment;
	}

	@Override
	public void onResult(MoveMoneyTransferredFundDetailsReply reply, Error error) {
		fragment.hideProgress();
		// A transport error and an error inside the reply are handled alike: the error is reported
		// and isReady is called. Only an error-free reply is bound.
		if (error == null) {
			if(reply.getError()== null){
				fragment.bindFundDetails(reply);
			}else{
				fragment.handleError(reply.getError(), reply);
				fragment.isReady();
			}
		} else {
			fragment.handleError(error, reply);
			fragment.isReady();
		}	
		
	}

	@Override
	public void execute() {
		new MoveMoneyService().loadTransferDetails(getTag(), fragment.fundTransferred.getXferKey());
	}
}
