/*
 * Requests streaming quotes for the fragment's current symbol list and hands the reply back to the
 * fragment. execute shows the content view before sending. onResult restores the list view and
 * then decides by the result, not by the error.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class StreamingQuotesFetchCallback extends ServiceRequest<QuoteStreamResponse> {
    final WatchlistsFragment fragment;

    StreamingQuotesFetchCallback(WatchlistsFragment fragment, String id) {
        super(id);
        this.fragment = fragment;
    }

    @Override
    public void onResult(QuoteStreamResponse result, Error error) {
        this.fragment.showListView();

        // A non-null result counts as success even if an error came with it. When the result is
        // null, handleError receives the error together with that null result.
        if (result != null)
            this.fragment.handleStreamingQuotes(result);
        else
            this.fragment.handleError(error, result);
    }

    @Override
    public void execute() {
        this.fragment.showContent();
        final StreamingQuotesClient client = new StreamingQuotesClient();
        client.requestStreamingQuotes(getTag(), new SymbolList(this.fragment.streamingSymbols));
    }
}
