/*
 * Wraps an array of Watchlist2 values, read and written under the WatchlistNames key.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;

public class WatchlistNameList {
	@SerializedName(value="WatchlistNames")
	private Watchlist2[] watchlistNames;

	public WatchlistNameList(Watchlist2[] watchlist2Array) { this.watchlistNames = watchlist2Array;}
	public Watchlist2[] getWatchlistNames() {return watchlistNames;}
}
