package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

/**
 * Requests streaming quotes for the fragment's current symbols and shows the result or the error.
 */
class StreamingQuotesFetchCallback extends ServiceRequest<QuoteStreamResponse> {
    final WatchlistsFragment activity;

    StreamingQuotesFetchCallback(WatchlistsFragment activity, String id) {
        super(id);
        this.activity = activity;
    }

    @Override
    public void onResult(QuoteStreamResponse result, Error error) {
        this.activity.showListView();

        // Branches on the result, not the error. A non-null result is handled even if an error
        // came with it, and a null one goes to handleError.
        if (result != null)
            this.activity.handleStreamingQuotes(result);
        else
            this.activity.handleError(error, result);
    }

    @Override
    public void execute() {
        this.activity.showContent();
        final StreamingQuotesClient client = new StreamingQuotesClient();
        // Symbols are read when the request executes, not when it is created.
        client.requestStreamingQuotes(getTag(), new SymbolList(this.activity.streamingSymbols));
    }
}
