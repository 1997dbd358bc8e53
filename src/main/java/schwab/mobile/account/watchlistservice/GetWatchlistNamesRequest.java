/*
 * Requests the watchlist names and carries no fields of its own.
 */
package schwab.mobile.account.watchlistservice;

public class GetWatchlistNamesRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    public GetWatchlistNamesRequest() {
    }

    /**
     * Comparing two empty arrays always yields true, so the result rests on Request.equals alone.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GetWatchlistNamesRequest)) return false;
        GetWatchlistNamesRequest other = (GetWatchlistNamesRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {}, new Object[] {});
    }

    /**
     * deepHashCode of an empty array is 1, so every instance hashes to 1 + 1 = 2.
     */
    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {});
    }
}
