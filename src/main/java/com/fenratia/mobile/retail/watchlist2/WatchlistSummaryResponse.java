/*
 * Service response bundling an error, an update time, an array of watchlist names and one full
 * watchlist entry, mapped by Gson from UpdateTs, WatchlistNames and FirstWatchlistData.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class WatchlistSummaryResponse extends ServiceResponse {
	@SerializedName(value="UpdateTs")
	private Calendar updateTs;

	@SerializedName(value="WatchlistNames")
	private Watchlist2[] watchlistNames;

	/**
	 * Holds a single entry with its symbol quotes, while watchlistNames holds only Watchlist2
	 * values.
	 */
	@SerializedName(value="FirstWatchlistData")
	private WatchlistEntry firstWatchlistData;

	public WatchlistSummaryResponse(Error error, Calendar updateTs, Watchlist2[] watchlistNames, WatchlistEntry firstWatchlistData) {
		super(error);
		this.updateTs = updateTs;
		this.watchlistNames = watchlistNames;
		this.firstWatchlistData = firstWatchlistData;
	}

	public Calendar getUpdateTs() {return updateTs;}
	public Watchlist2[] getWatchlistNames() { return watchlistNames;}
	public WatchlistEntry getFirstWatchlistData() {return firstWatchlistData;}
}
