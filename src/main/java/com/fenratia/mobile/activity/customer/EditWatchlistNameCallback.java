/*
 * Looks up a quote for one symbol name. When the lookup returns instruments and no error, it
 * passes the name and the instruments to applyQuoteDescription on the edit screen.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.InstrumentResponse;

class EditWatchlistNameCallback extends ServiceRequest<InstrumentResponse> {

    final EditWatchlistActivity activity;
    final String name;

    EditWatchlistNameCallback(EditWatchlistActivity activity, String id, String name) {
        super(id);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onResult(InstrumentResponse instruments, Error error) {

        // A failed or empty lookup is dropped without notice: no progress state changes and
        // shouldRetry is not called.
        if (instruments != null && error == null)
            this.activity.applyQuoteDescription(this.name, instruments);

    }

    @Override
    public void execute() {
        final QuoteClient client = new QuoteClient();
        client.requestQuote(getTag(), this.name);
    }
}
