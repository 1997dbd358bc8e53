/*
 * Process-wide cache of stock quotes keyed by each quote's symbol, created eagerly as a static
 * singleton. addQuote replaces any earlier quote with the same symbol, so hasMultipleQuotes counts
 * distinct symbols, not calls. Both lookups return null for an unknown symbol; otherwise
 * getQuoteName gives the quote symbol and getQuoteValue the name.
 */
package com.fenratia.mobile.equityawards.settings;

import com.fenratia.mobile.retail.equityawards.model.summary.StockQuote;

import java.util.HashMap;
import java.util.Map;

public class StockQuoteCache {
    
    private static StockQuoteCache instance = new StockQuoteCache();

    public static StockQuoteCache getInstance() { return instance; }

    private Map<String, StockQuote> quotesBySymbol;

    private StockQuoteCache() {
        quotesBySymbol = new HashMap<String, StockQuote>();
    }

    public void clear() {
        quotesBySymbol.clear();
    }

    public void addQuote(StockQuote quote) {
        quotesBySymbol.put(quote.getSymbol(), quote);
    }

    public boolean hasMultipleQuotes() {
        return quotesBySymbol.size() > 1;
    }

    public String getQuoteName(String symbol) {
        StockQuote quote = quotesBySymbol.get(symbol);
        if (quote == null) { return null; }
        return quote.getQuoteSymbol();
    }    
    
    public String getQuoteValue(String symbol) {
        StockQuote quote = quotesBySymbol.get(symbol);
        if (quote == null) { return null; }
        return quote.getName();
    }
}
