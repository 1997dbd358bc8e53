/*
 * Fetches a trade quote for one order id and passes it to the verification activity. execute
 * builds a fresh TradeQuoteService and asks for a one-element id array, with null as the second
 * argument. onResult refreshes the symbol quote first, whatever the outcome, then hands the
 * response to onQuoteComplete or shows the error.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.quote.TradeQuoteService;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteRequest;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteResponse;

class OrderDetailCallback2 extends ServiceRequest<TradeQuoteResponse> {

    final OrderVerificationActivity activity;
    final String orderId;

    OrderDetailCallback2(OrderVerificationActivity activity,
            String requestId, String orderId) {
        // The request id becomes this request's tag, which execute reuses for the fetch.
        super(requestId);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onResult(TradeQuoteResponse response, Error e) {
        activity.refreshSymbolQuote();
        if(e == null){
            activity.onQuoteComplete( response );
        } else {
            activity.showError(e);
        }
    }

    @Override
    public void execute() {

        TradeQuoteService quoteService = new TradeQuoteService( );
        quoteService.fetchTradeQuote(new TradeQuoteRequest(new String[] {orderId }, null), getTag());
    }
}
