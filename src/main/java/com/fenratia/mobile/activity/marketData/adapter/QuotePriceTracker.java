/*
 * Holds a previous and a current quote for one symbol so the price direction can be read. The
 * constructor starts both as the same quote; update replaces current only when a new, different
 * price arrives, and previous changes only through setPrevious.
 */
package com.fenratia.mobile.activity.marketData.adapter;

import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;

import java.math.BigDecimal;
import java.util.Observable;

public class QuotePriceTracker extends Observable {

	public QuotePriceTracker(SymbolQuote current) {
		super();
		this.current = current;
		setPrevious(current);
	}

	protected SymbolQuote previous;
	protected SymbolQuote current;

	public void setPrevious(SymbolQuote previous) {
		this.previous = previous;
	}

	/**
	 * Returns the compareTo result of current against previous, e.g. 10.00 then 10.50 gives a
	 * positive value; returns 0 when either price is null or the two are equal in value, whatever
	 * their scale.
	 */
	public int comparePrices() {
		BigDecimal p = previous.getLastPrice();
		BigDecimal c = current.getLastPrice();

		if (p != null && c != null) {
			return c.compareTo(p);
		}
		return 0;

	}

	/**
	 * @return the previous
	 */
	public SymbolQuote getPrevious() {
		return previous;
	}

	/**
	 * @return the current
	 */
	public SymbolQuote getCurrent() {
		return current;
	}

	public boolean update(Quote quote) {
		boolean ret = false;
		BigDecimal price = null;
		if (quote != null) {
			price = quote.getLastPrice();
		}

		BigDecimal last = current.getLastPrice();
		if (price != null && (last == null || price.compareTo(last) != 0)) {
			// The symbol and description are taken from previous, not from the incoming quote.
			current = new SymbolQuote(previous.getSymbol(), previous.getDesc(),
					price, quote.getChange(), quote.getChangePercent());
			ret = true;
		}
		return ret;
	}

}
