/*
 * A quote refresh request from the QuoteDetails widget makes the trade activity reload its quote.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.widget.QuoteDetails;

class QuoteDetailsListener implements QuoteDetails.RefreshListener {
  final MutualFundTradeActivity owner;

  QuoteDetailsListener(MutualFundTradeActivity pOwner) {
    owner = pOwner;
  }

  @Override
  public void onQuoteRefresh() {
    owner.loadQuote();
  }
}
