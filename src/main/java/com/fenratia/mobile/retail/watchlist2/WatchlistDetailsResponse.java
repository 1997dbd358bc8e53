/*
 * Service response holding an error, an array of watchlist entries and the time they were updated,
 * mapped by Gson from WatchlistDetails and UpdateTs.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Calendar;

public class WatchlistDetailsResponse extends ServiceResponse implements Serializable {
	@SerializedName(value="WatchlistDetails")
	private WatchlistEntry[] watchlistDetails;

	@SerializedName(value="UpdateTs")
	private Calendar updateTs;

	public WatchlistDetailsResponse(Error error, WatchlistEntry[] watchlistDetails, Calendar updateTs) {
		super(error);
		this.watchlistDetails = watchlistDetails;
		this.updateTs = updateTs;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public WatchlistEntry[] getWatchlistDetails() {return watchlistDetails;}
	public Calendar getUpdateTs() { return updateTs; }
}
