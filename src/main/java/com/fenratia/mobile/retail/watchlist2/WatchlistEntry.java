/*
 * Groups a Watchlist2 value with the quotes for its symbols and a position detail, mapped by Gson
 * from WatchlistName, SymbolDetails and PositionSymbolDetail. Only the quote array can be replaced
 * after construction.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WatchlistEntry implements Serializable {
	@SerializedName(value="WatchlistName")
	private Watchlist2 watchlistName;

	@SerializedName(value="SymbolDetails")
	private SymbolQuote[] symbolDetails;

	@SerializedName(value="PositionSymbolDetail")
	private PositionSymbolDetail positionSymbolDetail;

	public WatchlistEntry(Watchlist2 watchlist2, SymbolQuote[] symbolData, PositionSymbolDetail posSymbolData) {
		this.watchlistName = watchlist2;
		this.symbolDetails = symbolData;
		this.positionSymbolDetail = posSymbolData;
	}

	public Watchlist2 getWatchlistName() {return watchlistName;}
	public SymbolQuote[] getSymbolDetails() {return symbolDetails;}
    /**
     * Replaces the whole array reference; the previous array is left as it was.
     */
    public void setSymbolDetails(SymbolQuote[] symbolQuotes) {
        this.symbolDetails = symbolQuotes;
    }
	public PositionSymbolDetail getPositionSymbolDetail() {return positionSymbolDetail;}
}
