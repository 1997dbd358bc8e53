/*
 * Requests quotes for every symbol in the owning fragment's watchlist tile and hands any non-null
 * response to applyQuotes.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class QuotesRequest extends ServiceRequest<QuoteStreamResponse> {

  final QuotesRefresher owner;

  QuotesRequest(QuotesRefresher owner, String requestId) {
    super(requestId);
    this.owner = owner;
  }

  @Override
  public void onResult(QuoteStreamResponse quotes, Error error) {
    if (quotes != null) {
      // Errors are dropped; the fragment's autoRefresh value at the moment the result arrives
      // decides whether refreshing continues.
      owner.owner.applyQuotes(quotes, owner.owner.autoRefresh);
    }

  }

  @Override
  public void execute() {
    // The array is sized from a second getAllSymbols() call.
    final String[] symbols = owner.owner.watchlistTile.getAllSymbols().toArray(
        new String[owner.owner.watchlistTile.getAllSymbols().size()]);
    new StreamingQuotesClient().requestQuotesOfType(getTag(), 0, new SymbolList(symbols));
  }

}
