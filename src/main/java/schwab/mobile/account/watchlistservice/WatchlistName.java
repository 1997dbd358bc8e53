/*
 * Pairs an int id with a name and gives them value equality, which lets request beans compare
 * WatchlistName arrays by content.
 */
package schwab.mobile.account.watchlistservice;

/**
 * Name and id of a saved watchlist.
 */
public class WatchlistName implements java.io.Serializable {
    private int id;

    private String name;

    public WatchlistName() {
    }

    public WatchlistName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Equal when both id and name match; names compare with String.equals, so case matters and two
     * null names match.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof WatchlistName)) return false;
        WatchlistName other = (WatchlistName) obj;
        return java.util.Arrays.deepEquals(new Object[] {id, name}, new Object[] {other.id, other.name});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {id, name});
    }
}
