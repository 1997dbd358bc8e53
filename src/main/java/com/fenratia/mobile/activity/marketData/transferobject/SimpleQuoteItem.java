/*
 * Flattens three kinds of list entry, market movers, movers list items and overview most-actives,
 * into one record of six String fields. Each constructor reads the nested output object of its
 * source and stores the values through the setters. Only the movers QuoteItem supplies price
 * changes; the other two set both change fields to empty strings. RawQuote's no-argument
 * constructor runs implicitly before any of these bodies.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.fenratia.mobile.quote.model.RawQuote;
import com.nortazo.schemas.v2.markets.movers.QuoteItem;
import com.nortazo.schemas.v2.symbollookup.MarketMoversListItem;

public class SimpleQuoteItem extends RawQuote {
	
    private String symbol;
    private String name;
    private String lastPrice;
    private String volume;
    private String percentChange;
    private String dollarChange;
    
    /**
     * Calls getMarketMoversQuoteOutput() once per field, so it must return non-null. The source's
     * change and changePercent map to dollarChange and percentChange.
     */
    public SimpleQuoteItem (QuoteItem oldQuote){    	
    	setSymbol(oldQuote.getMarketMoversQuoteOutput().getSymbol());
    	setName(oldQuote.getMarketMoversQuoteOutput().getName());
    	setLastPrice(oldQuote.getMarketMoversQuoteOutput().getLastPrice());
    	setVolume(oldQuote.getMarketMoversQuoteOutput().getVolume());

    	setDollarChange(oldQuote.getMarketMoversQuoteOutput().getChange());
    	setPercentChange(oldQuote.getMarketMoversQuoteOutput().getChangePercent());
    }
    
    // For MarketMoversListItem
    public SimpleQuoteItem (MarketMoversListItem oldQuote){    	
    	setSymbol(oldQuote.getMarketMoversQuoteOutput().getSymbol());
    	// Fills the name field with the symbol, not a name, so getName equals getSymbol for items
    	// built this way.
    	setName(oldQuote.getMarketMoversQuoteOutput().getSymbol());
    	setLastPrice(oldQuote.getMarketMoversQuoteOutput().getLastPrice());
    	setVolume(oldQuote.getMarketMoversQuoteOutput().getVolume());

    	setDollarChange("");
    	setPercentChange("");
    }   
    
    // For the markets overview most-actives QuoteItem
    public SimpleQuoteItem (com.nortazo.schemas.v2.markets.overview.QuoteItem oldQuote){    	
    	// Reads from getMostActivesQuoteOutput() rather than the movers output, which must be
    	// non-null; no change values are copied.
    	setSymbol(oldQuote.getMostActivesQuoteOutput().getSymbol());
    	setName(oldQuote.getMostActivesQuoteOutput().getName());
    	setLastPrice(oldQuote.getMostActivesQuoteOutput().getLastPrice());
    	setVolume(oldQuote.getMostActivesQuoteOutput().getVolume());

    	setDollarChange("");
    	setPercentChange("");
    }     

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}
	public String getLastPrice() {
		return lastPrice;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getVolume() {
		return volume;
	}
	public void setPercentChange(String percentChange) {
		this.percentChange = percentChange;
	}
	public String getPercentChange() {
		return percentChange;
	}
	public void setDollarChange(String dollarChange) {
		this.dollarChange = dollarChange;
	}
	public String getDollarChange() {
		return dollarChange;
	}
	
}
