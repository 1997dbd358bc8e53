/*
 * Asks for the data of the watchlists named in a WatchlistName array, which the setter stores as
 * the same array reference.
 */
package schwab.mobile.account.watchlistservice;

public class GetWatchlistDataRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private WatchlistName[] watchlistNames;

    public GetWatchlistDataRequest() {
    }

    public void setWatchlistNames(WatchlistName[] watchlistNames) {
        this.watchlistNames = watchlistNames;
    }

    /**
     * Compares the arrays by content through WatchlistName.equals, which matches id and name; a
     * null array equals only another null array.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GetWatchlistDataRequest)) return false;
        GetWatchlistDataRequest other = (GetWatchlistDataRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {watchlistNames}, new Object[] {other.watchlistNames});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {watchlistNames});
    }
}
