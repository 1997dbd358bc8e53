/*
 * Requests quotes for a fixed set of symbols on behalf of AwardDetailsFragment and pushes any
 * returned quotes into its view model.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class DetailsQuotesCallback extends ServiceRequest<QuoteStreamResponse> {
    final AwardDetailsFragment fragment;
    final String[] symbols;

    DetailsQuotesCallback(AwardDetailsFragment fragment, String tag, String[] symbols) {
        super(tag);
        this.fragment = fragment;
        this.symbols = symbols;
    }

    @Override
    public void onResult(QuoteStreamResponse data, Error error) {
        // The error is not looked at: when data is null nothing changes, and the quotes are not
        // kept on the fragment.
        if (data != null) {
            fragment.viewModel.updateQuotes(data.getQuotes());
        }
    }

    @Override
    public void execute() {
        // The symbols array is wrapped as given, in the order the fragment built it.
        new StreamingQuotesClient().requestQuotesOfType(getTag(), 0,
                                                        new SymbolList(symbols));
    }
}
