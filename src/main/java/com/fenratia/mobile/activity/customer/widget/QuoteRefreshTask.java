package com.fenratia.mobile.activity.customer.widget;

import com.fenratia.mobile.activity.marketData.adapter.QuotePriceTracker;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;

/**
 * QuoteRefreshTask implements a run-once process to update the cached quote
 * stored inside the quote tracker.
 * 
 */
class QuoteRefreshTask implements Runnable {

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
	QuoteRefreshTask(WatchlistSectionAdapter.PositionRowHolder holder, QuotePriceTracker quoteSource, SymbolQuote quote) {
		this.holder = holder;
		this.quoteSource = quoteSource;
		this.quote = quote;
	}

	@Override
	public void run() {
		// Makes the quote now on screen the tracker's previous one, so the next price comparison
		// starts from it. It runs later on the UI thread through View.post.
		quoteSource.setPrevious(quote);
	}
}
