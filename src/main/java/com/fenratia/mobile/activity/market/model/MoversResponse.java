/*
 * Market item that pairs an overview indicator summary with an array of mover quotes; as a
 * MarketItem it can be carried as tile data. Its fields have no SerializedName keys.
 */
package com.fenratia.mobile.activity.market.model;

import com.fenratia.mobile.indicator.MarketOverviewIndicator;
import com.fenratia.mobile.quote.model.BaseQuote;

public class MoversResponse implements MarketItem {
	
	public MarketOverviewIndicator getSummary() {
		return summary;
	}

	public void setSummary(MarketOverviewIndicator summary) {
		this.summary = summary;
	}

	public BaseQuote[] getMovers() {
		return movers;
	}

	public void setMovers(BaseQuote[] movers) {
		this.movers = movers;
	}

	private MarketOverviewIndicator summary;
	
	private BaseQuote[] movers;

}
