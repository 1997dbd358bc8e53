/*
 * A click on the quote details opens QuoteDetailsActivity for the trade activity's current symbol.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;

import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.widget.QuoteDetails;

class QuoteDetailsOpener implements QuoteDetails.QuoteDetailsClickListener {
  final MutualFundTradeActivity owner;

  QuoteDetailsOpener(MutualFundTradeActivity pOwner) {
    owner = pOwner;
  }

  @Override
  public void onQuoteDetailsClick(QuoteDetails pQuoteDetails) {
    Intent i = new Intent(owner.getActivity(), QuoteDetailsActivity.class);
    i.putExtra("INTENTKEY_SYMBOL", owner.symbol3);

    // Started for result with request code 0, so any reply comes back through the owner.
    owner.startActivityForResult(i, 0);
  }
}
