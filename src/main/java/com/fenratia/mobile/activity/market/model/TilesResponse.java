/*
 * Market item holding an array of news stories of the research model type, not the NewsStory class
 * in this package.
 */
package com.fenratia.mobile.activity.market.model;

import com.fenratia.mobile.research.model.NewsStory;

public class TilesResponse implements MarketItem {

	public NewsStory[] getTiles() {
		return tiles;
	}

	public void setTiles(NewsStory[] tiles) {
		this.tiles = tiles;
	}

	private NewsStory[] tiles;

}
