/*
 * Confirms a change to an equity order by sending the submitter's review through a new
 * EquityTradeService. On success the reply goes to onOrderComplete; on failure the confirm
 * progress is dismissed before the error is shown. execute itself shows no progress.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.ConfirmOrderResponse;

class OrderReplaceCallback extends ServiceRequest<ConfirmOrderResponse> {

    final OrderVerificationActivity.OrderSubmitter parent;

    OrderReplaceCallback(OrderVerificationActivity.OrderSubmitter parent, String tag) {
        super(tag);
        this.parent = parent;
    }

    @Override
    public void onResult(ConfirmOrderResponse response, Error e) {
        if (e == null) {
            parent.activity.onOrderComplete(response);
        } else {
            parent.activity.dismissConfirmProgress();
            parent.activity.showError(e);
        }
    };

    @Override
    public void execute() {
        new EquityTradeService()
                .confirmEqtyOrderChange( parent.review, getTag() );
    }
};
