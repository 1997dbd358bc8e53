/*
 * Requests quotes for the summary's participant symbols and stores any returned quotes on
 * AwardSummaryFragment before showing them.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class SummaryQuotesCallback extends ServiceRequest<QuoteStreamResponse> {
    final String[] symbols;
    final AwardSummaryFragment fragment;

    SummaryQuotesCallback(AwardSummaryFragment fragment, String requestId, String[] symbols) {
        super(requestId);
        this.fragment = fragment;
        this.symbols = symbols;
    }

    @Override
    public void onResult(QuoteStreamResponse data, Error error) {
        // A null reply is ignored along with any error, leaving earlier quotes in place.
        if (data != null) {
            // Kept on the fragment so onSaveInstanceState saves them and onActivityCreated can
            // reapply them to a restored summary without a new request.
            fragment.quotes = data.getQuotes();
            fragment.viewModel.updateQuotes(fragment.quotes);

        }
    }

    @Override
    public void execute() {
        new StreamingQuotesClient().requestQuotesOfType(getTag(), 0,
                                               new SymbolList(symbols));
    }
}
