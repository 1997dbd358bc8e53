/*
 * Keeps one QuotePriceTracker per symbol for a sectioned list and redraws the adapter when entries
 * are added or prices change. addItems and updateQuotes pass each other the items they cannot
 * handle: quotes for symbols already stored are converted and sent to updateQuotes, and updates
 * for unknown symbols become new SymbolQuotes sent to addItems. The hand-off stops after one
 * round, because each side forwards only what the other can store. An enabled flag and a
 * QuoteAccessor let callers read trackers and the flag without reaching the add and update
 * methods.
 */
package com.fenratia.mobile.activity.marketData.adapter;

import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.ArrayList;

public class StreamingQuoteCache
		extends
		AbstractAdapterCache<String, SymbolQuote, QuotePriceTracker, Quote> {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fenratia.mobile.activity.marketData.adapter.CacheContract#
	 * updateItems(java.lang.Object[])
	 */
	@Override
	public int updateItems(Quote[] update) {
		return updateQuotes(update);
	}
	
	public StreamingQuoteCache(SectionedAdapter adapter, Logger log){
		super(adapter);
		this.logger = log;
	}

	private Logger logger;

	private void debug(String tag, String message) {
		if (logger != null) {
			logger.debug(tag, message);
		}
	}
	
	public StreamingQuoteCache(SectionedAdapter adapter) {
		this(adapter,null);
	}

	@Override
	public int addItems(SymbolQuote[] symbolQuotes) {
		int ret = 0;
		if (symbolQuotes != null){
			debug("Streaming:Add", "Received " + symbolQuotes.length + " items in array.");
			if(symbolQuotes.length > 0){
				ArrayList<Quote> undeliveredQuotes = new ArrayList<Quote>(); 
				for (SymbolQuote symbolQuote : symbolQuotes) {
					if (symbolQuote != null) {
						String key = symbolQuote.getSymbol();
						// A symbol seen again, including a duplicate later in the same array, is
						// treated as a price update rather than as a new row.
						if (this.entries.containsKey(key)) {
							undeliveredQuotes.add(StreamingQuoteCache.toQuote(symbolQuote));
						} else {
							QuotePriceTracker qpt = new QuotePriceTracker(
									symbolQuote);
							entries.put(key, qpt);
							// Counts only new trackers; updates forwarded below are not included
							// in the return value.
							ret++;
						}
					}
				}
				debug("Streaming:Add", "Added " + ret + " items to map.");
				
				if(!undeliveredQuotes.isEmpty()){
					debug("Streaming:Add", "sending " + undeliveredQuotes.size() + " items into update.");
					this.updateQuotes(undeliveredQuotes.toArray(new Quote[undeliveredQuotes.size()]));
				}
				// Redraws here only for new rows, because updateQuotes redraws on its own when
				// prices change.
				if(ret > 0){
					adapter.notifyDataSetChanged();
				}
			}
		}else{
			debug("Streaming:Add", "Received null array.");
		}
		return ret;
	}

	private static Quote toQuote(SymbolQuote quote){
		return new Quote(quote.getSymbol(),quote.getLastPrice(),quote.getDayChg(),quote.getDayChgPct());
	}
	
	public int updateQuotes(Quote[] quotes) {
		int ret = 0;
		ArrayList<SymbolQuote> undeliveredQuotes = new ArrayList<SymbolQuote>(); 
		if(quotes != null){
			debug("Streaming:Update", "Received " + quotes.length + " items in array.");
			boolean needsUpdated = false;
			for (Quote quote : quotes) {
				String key = quote.getSymbol();
				if (this.entries.containsKey(key)) {
					QuotePriceTracker tracker = entries.get(key);
					if (tracker.update(quote)) {
						ret++;
						needsUpdated = true;
					}
				} else {
					// An unknown symbol is built with a null description, and the tracker keeps
					// that description from its previous quote for all later updates.
					undeliveredQuotes.add(new SymbolQuote(key, null, quote.getLastPrice(), quote.getChange(), quote.getChangePercent()));
				}
			}
			
			if(!undeliveredQuotes.isEmpty()){
				debug("Streaming:Update", "Sending " + undeliveredQuotes.size() + " items to add().");
				this.addItems(undeliveredQuotes.toArray(new SymbolQuote[undeliveredQuotes.size()]));
			}

			if (needsUpdated) {
				adapter.notifyDataSetChanged();
			}
			debug("Streaming:Update", "Modified " + ret + " items in map.");
		}else{
			debug("Streaming:Update", "Received null array.");
		}
		// Counts only trackers whose price changed, not symbols forwarded to addItems.
		return ret;
	};

	private boolean enabled;

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public class QuoteAccessor{
		
		private StreamingQuoteCache owner;
		
		public QuoteAccessor(StreamingQuoteCache owner){
			this.owner = owner;
		}
		
		public QuotePriceTracker getCache(String key){
			return owner.get(key);
		}
		
		public boolean isEnabled(){
			return owner.isEnabled();
		}
	}
	
	public QuoteAccessor createAccessor() {
		return new QuoteAccessor(this);
	}

}
