/*
 * Confirms a change to an option order. execute builds an OptionOrderRequest from the account id
 * and order id in the submitter's review and sends it through a new OptionOrderService under this
 * request's tag. onResult passes the reply to onOrderComplete when no Error came and shows the
 * error otherwise; this path shows and dismisses no confirm progress.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.option.model.OptionOrderRequest;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;
import com.fenratia.mobile.trade.optionorder.OptionOrderService;

class OrderPreviewCallback2 extends ServiceRequest<OrderMessagesResponse> {

    final OrderVerificationActivity.OrderSubmitter parent;

    OrderPreviewCallback2(OrderVerificationActivity.OrderSubmitter parent, String tag) {
        super(tag);
        this.parent = parent;
    }

    @Override
    public void onResult( OrderMessagesResponse response, Error e ) {
        if (e == null) {
            parent.activity.onOrderComplete( response );
        } else {
            parent.activity.showError(e);
        }
    }

    @Override
    public void execute() {
        OptionOrderService optionOrderService = new OptionOrderService();
        OptionOrderRequest request = new OptionOrderRequest(parent.review.getAccountId(), parent.review.getOrderId());
        optionOrderService.confirmOptionOrderChange(getTag(), request);
    }
};
