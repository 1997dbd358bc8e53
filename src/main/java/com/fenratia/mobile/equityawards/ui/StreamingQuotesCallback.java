/*
 * Requests quotes for the given symbols on behalf of NextVestDatesFragment and passes any returned
 * quotes to its view model.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class StreamingQuotesCallback extends ServiceRequest<QuoteStreamResponse> {
    final NextVestDatesFragment owner;
    final String[] symbols;

    StreamingQuotesCallback(NextVestDatesFragment owner, String requestId, String[] symbols) {
        super(requestId);
        this.owner = owner;
        this.symbols = symbols;
    }

    @Override
    public void onResult(QuoteStreamResponse data, Error error) {
        // A null reply changes nothing and the error is not looked at, so a failed quote request
        // leaves the view model as it was.
        if (data != null) {
            owner.viewModel.updateQuotes(data.getQuotes());
        }
    }

    @Override
    public void execute() {
        new StreamingQuotesClient().requestQuotesOfType(getTag(), 0,
                                                        new SymbolList(symbols));
    }
}
