/*
 * Service response carrying an error and a single Watchlist2 value under the WatchlistName key;
 * that value is fixed at construction.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class WatchlistNameResponse extends ServiceResponse {
	@SerializedName(value="WatchlistName")
	private Watchlist2 watchlistName;

	public WatchlistNameResponse(Error error, Watchlist2 watchlistName) {
		super(error);
		this.watchlistName = watchlistName;
	}

	public Watchlist2 getWatchlistName() {return watchlistName;}
}
