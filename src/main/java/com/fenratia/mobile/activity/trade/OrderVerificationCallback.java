/*
 * Confirms an option order through the option order service and hands the outcome back to the
 * verification activity. execute builds the confirm request and sends it under this request's tag;
 * onResult passes the response to handleOptionResult when the error is null, and otherwise passes
 * the error to shouldRetry.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.option.model.ConfirmOptionOrderRequest;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;
import com.fenratia.mobile.trade.optionorder.OptionOrderService;

/**
 * Service request that submits the option order and forwards the response to the activity.
 */
class OrderVerificationCallback extends ServiceRequest<OrderMessagesResponse> {

	final OrderVerificationActivity.OrderSubmitter owner;

	OrderVerificationCallback(OrderVerificationActivity.OrderSubmitter owner, String id) {
		super(id);
		this.owner = owner;
	}

	@Override
	public void onResult(OrderMessagesResponse data, Error error) {
		if (error == null) {
			owner.activity.handleOptionResult(data);
		} else {
			owner.activity.shouldRetry(error);
		}
	}

	@Override
	public void execute() {
		OptionOrderService service = new OptionOrderService();

		// Both IDs come from the submitter's review, so that review must be set before execute
		// runs.
		ConfirmOptionOrderRequest req = new ConfirmOptionOrderRequest(owner.review.getAccountId(), owner.review.getOrderId());
	    service.confirmOptionOrder(this.getTag(), req);

	}
}
