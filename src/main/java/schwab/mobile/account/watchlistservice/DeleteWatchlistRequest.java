/*
 * Names the watchlist to delete by its int watchlistId, set through the setter; the default is 0.
 */
package schwab.mobile.account.watchlistservice;

public class DeleteWatchlistRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private int watchlistId;

    public DeleteWatchlistRequest() {
    }

    public void setWatchlistId(int watchlistId) {
        this.watchlistId = watchlistId;
    }

    /**
     * Equal when the other object is a DeleteWatchlistRequest with the same watchlistId; the id is
     * boxed into a one-element array for deepEquals.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof DeleteWatchlistRequest)) return false;
        DeleteWatchlistRequest other = (DeleteWatchlistRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {watchlistId}, new Object[] {other.watchlistId});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {watchlistId});
    }
}
