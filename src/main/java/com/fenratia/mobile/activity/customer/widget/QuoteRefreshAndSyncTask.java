package com.fenratia.mobile.activity.customer.widget;

import com.fenratia.mobile.activity.marketData.adapter.QuotePriceTracker;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;

/**
 * Sets the previous instrument of the quote tracker to the given quote and
 * then assigns the tracker's previous instrument to the holder.
 * 
 */
class QuoteRefreshAndSyncTask implements Runnable {

	final QuotePriceTracker quoteSource;
	final SymbolQuote quote;
	final WatchlistSectionAdapter.PositionRowHolder holder;

	/**
	 * Creates the task for processing.
	 * 
	 * @param holder
	 * @param quoteSource
	 * @param quote
	 */
	QuoteRefreshAndSyncTask(WatchlistSectionAdapter.PositionRowHolder holder, QuotePriceTracker quoteSource, SymbolQuote quote) {
		this.holder = holder;
		this.quoteSource = quoteSource;
		this.quote = quote;
	}

	@Override
	public void run() {
		// Posted from run(), so the previous quote advances only after the new price has been
		// drawn and the fade started.
		quoteSource.setPrevious(quote);
		// The holder reads back the tracker's previous quote rather than the argument, so it
		// follows whatever the tracker now holds.
		holder.instrument = quoteSource.getPrevious();
	}
}
