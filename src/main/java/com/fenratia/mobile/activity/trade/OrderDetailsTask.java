/*
 * Fetches a trade quote for one symbol and reports back to the order-entry fragment. execute sends
 * a single-symbol TradeQuoteRequest tagged with this request's tag. onResult hides progress, then
 * passes the response to onOrderStatusChanged on success or to handleError with the error.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.quote.TradeQuoteService;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteRequest;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteResponse;

class OrderDetailsTask extends ServiceRequest<TradeQuoteResponse> {
    final OrderEntryBaseFragment orderEntry;
    final String orderId;

    OrderDetailsTask(OrderEntryBaseFragment fragment, String requestId, String symbol) {
        super(requestId);
        this.orderEntry = fragment;
        // The field named orderId holds the symbol argument; execute sends it as the only entry of
        // the symbol array.
        this.orderId = symbol;
    }

    @Override
    public void onResult(TradeQuoteResponse data, Error error) {
        this.orderEntry.hideProgress();
        if (error == null) {
            this.orderEntry.onOrderStatusChanged(data);
        } else {
            this.orderEntry.handleError(error, data);
        }
    }

    @Override
    public void execute() {
        TradeQuoteService tradeQuoteService = new TradeQuoteService();
        tradeQuoteService.fetchTradeQuote(new TradeQuoteRequest(new String[]{this.orderId}, null), getTag());
    }
}
