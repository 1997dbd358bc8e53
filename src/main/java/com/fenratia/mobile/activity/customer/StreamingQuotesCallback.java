/*
 * Runs one streaming-quotes request for the watchlists fragment each time StreamingQuotesStarter
 * fires it. execute sends the request only while the fragment's streamingActive flag is set, using
 * the fragment's current symbols. onResult forwards any non-null response to
 * handleStreamingQuotes.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class StreamingQuotesCallback extends ServiceRequest<QuoteStreamResponse> {

    final StreamingQuotesStarter task;

    StreamingQuotesCallback(StreamingQuotesStarter task, String id) {
        super(id);
        this.task = task;
    }

    @Override
    public void onResult(QuoteStreamResponse response, Error error) {

        // Errors are not reported here, and a null response is ignored.
        if (response != null)
            this.task.fragment.handleStreamingQuotes(response);

    }

    @Override
    public void execute() {
        if(this.task.fragment.streamingActive) {
            final StreamingQuotesClient client = new StreamingQuotesClient();
            client.requestQuotesOfType(getTag(), 0, new SymbolList(this.task.fragment.streamingSymbols));
        }
    }
}
