/*
 * Places a new equity order from the submitter's review. execute shows the confirm progress and
 * sends the review through a fresh EquityTradeService. onResult dismisses the progress on every
 * outcome; then a null Error completes the order with the reply, and any other Error is shown.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.ConfirmOrderResponse;

class OrderSubmitCallback extends ServiceRequest<ConfirmOrderResponse> {

    final OrderVerificationActivity.OrderSubmitter parent;

    OrderSubmitCallback(OrderVerificationActivity.OrderSubmitter parent, String tag) {
        super(tag);
        this.parent = parent;
    }

    @Override
    public void onResult(ConfirmOrderResponse response, Error e) {
        parent.activity.dismissConfirmProgress();
        if (e == null) {
            parent.activity.onOrderComplete( response );
        } else {
            parent.activity.showError(e);
        }
    }

    @Override
    public void execute() {
        parent.activity.showConfirmProgress();
        EquityTradeService tradeService = new EquityTradeService();
        tradeService.confirmEqtyOrder( getTag(), parent.review);
    }
}
