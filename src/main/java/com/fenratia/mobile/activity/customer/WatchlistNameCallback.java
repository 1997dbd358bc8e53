/*
 * Requests a quote for one symbol name for the watchlists fragment. When the reply has instruments
 * and no error, it passes the name and the instruments to handleQuoteReply.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.InstrumentResponse;

class WatchlistNameCallback extends ServiceRequest<InstrumentResponse> {

    final WatchlistsFragment fragment;
    final String name;

    WatchlistNameCallback(WatchlistsFragment fragment, String id, String name) {
        super(id);
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onResult(InstrumentResponse instruments, Error error) {

        // Failures are dropped: no view state changes and handleError is not called.
        if (instruments != null && error == null) {
            this.fragment.handleQuoteReply(name, instruments);
        }

    }

    @Override
    public void execute() {
        final QuoteClient client = new QuoteClient();
        client.requestQuote(getTag(), name);
    }
}
