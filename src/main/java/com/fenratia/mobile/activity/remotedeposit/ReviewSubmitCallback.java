/*
 * Service request that submits a deposit with the front and back images from the activity's
 * capture flow controller. execute registers the activity on the event bus and sets progress to 0
 * before calling the API. onResult unregisters it, closes the waiting dialog, and hands the
 * activity either the error or the reply.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.events.EventBusHelper;
import com.fenratia.mobile.retail.remotedeposit.RemoteDepositApi;
import com.fenratia.mobile.retail.remotedeposit.model.DepositRequest;
import com.fenratia.mobile.retail.remotedeposit.model.DepositResult;

class ReviewSubmitCallback extends ServiceRequest<DepositResult> {
	final RdcReviewDepositActivity activity;
	final DepositRequest request;

	ReviewSubmitCallback(RdcReviewDepositActivity activity, String requestId, DepositRequest request) {
		super(requestId);
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onResult(DepositResult result, Error error) {
		// This pairs with the register call in execute, so the activity stops receiving bus events
		// once the result is in, whether it failed or not.
		EventBusHelper.getInstance().unregister(activity);
		activity.dismissWaitingDialog();
		if (error != null) {
			activity.handleErrorWithListener(error, null);
		} else {
			activity.handleDepositReply(result);
		}
	}

	@Override
	public void execute() {
		EventBusHelper.getInstance().register(activity);
		activity.updateProgress(0);
		RemoteDepositApi.submitDeposit(getTag(), request, activity.captureFlowController.getFrontImage(),
				activity.captureFlowController.getBackImage());
	}
}
