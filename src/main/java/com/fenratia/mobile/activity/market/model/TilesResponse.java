package com.fenratia.mobile.activity.market.model;

import com.fenratia.mobile.research.news.model.NewsItem;

/**
 * Market item wrapping an array of news items. The getter returns the stored array itself.
 */
public class TilesResponse implements MarketItem {

	public NewsItem[] getTiles() {
		return tiles;
	}

	public void setTiles(NewsItem[] tiles) {
		this.tiles = tiles;
	}

	private NewsItem[] tiles;

}
