/*
 * Loads the order summary for the fragment's account with the given filter pair. execute replaces
 * the fragment's tradeService with a new OrderViewService and reads the account id at that moment,
 * so the fragment's account must be set. The reply and any Error go unchanged to onOrdersResult.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.services.common.IntPair;
import com.fenratia.mobile.trade.orderview.OrderViewService;
import com.fenratia.mobile.trade.order2.OrderSummaryResponse;

class OrderStatusCallback extends ServiceRequest<OrderSummaryResponse>{

    final OrderStatusFragment fragment;
    final IntPair filters;

    OrderStatusCallback(OrderStatusFragment fragment, String requestId, IntPair filters) {
        super(requestId);
        this.fragment = fragment;
        this.filters = filters;
    }

    @Override
    public void onResult(OrderSummaryResponse response, Error e) {
        fragment.onOrdersResult(response, e);
    }

    @Override
    public void execute() {
        fragment.tradeService = new OrderViewService();
        fragment.tradeService.fetchOrderStatus(getTag(), fragment.account.getAccountId(), filters);
    }

}
