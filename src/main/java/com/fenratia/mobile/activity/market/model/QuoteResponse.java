/*
 * Market item that bundles a channels response with a news headline, so both travel together as
 * one tile's data.
 */
package com.fenratia.mobile.activity.market.model;

import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.research.model.NewsHeadline;

public class QuoteResponse implements MarketItem {
	
	public ChannelsResponse getQuote() {
		return quote;
	}

	public void setQuote(ChannelsResponse quote) {
		this.quote = quote;
	}

	public NewsHeadline getTiles() {
		return tiles;
	}

	public void setTiles(NewsHeadline tiles) {
		this.tiles = tiles;
	}

	private ChannelsResponse quote;
	
	private NewsHeadline tiles;

}
