/*
 * Bundles a watchlist's WatchlistName with its SymbolDetail array and one PositionSymbolDetail,
 * all given to the three-argument constructor and exposed by getters.
 */
package schwab.mobile.account.watchlistservice;

public class WatchlistDetail implements java.io.Serializable {
    private WatchlistName watchlistName;

    private SymbolDetail[] symbolDetails;

    private PositionSymbolDetail positionSymbolDetail;

    public WatchlistDetail() {
    }

    /**
     * Stores the three references as passed; null is accepted for any of them.
     */
    public WatchlistDetail(WatchlistName watchlistName, SymbolDetail[] symbolDetails, PositionSymbolDetail positionSymbolDetail) {
        this.watchlistName = watchlistName;
        this.symbolDetails = symbolDetails;
        this.positionSymbolDetail = positionSymbolDetail;
    }

    public WatchlistName getWatchlistName() {
        return watchlistName;
    }

    /**
     * Returns the held array itself, not a copy.
     */
    public SymbolDetail[] getSymbolDetails() {
        return symbolDetails;
    }

    public PositionSymbolDetail getPositionSymbolDetail() {
        return positionSymbolDetail;
    }
}
