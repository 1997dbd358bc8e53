/*
 * Builds the request to create a watchlist: callers fill name, symbols and the two account ids
 * through setters, and equality covers those plus id, watchlistId and watchlistNames.
 */
package schwab.mobile.account.watchlistservice;

public class CreateWatchlistRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private int id;

    private int watchlistId;

    private String name;

    private String[] symbols;

    private String emailAlertAcctId;

    private String positionsAcctId;

    private WatchlistName[] watchlistNames;

    public CreateWatchlistRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbols(String[] symbols) {
        this.symbols = symbols;
    }

    public void setEmailAlertAcctId(String emailAlertAcctId) {
        this.emailAlertAcctId = emailAlertAcctId;
    }

    public void setPositionsAcctId(String positionsAcctId) {
        this.positionsAcctId = positionsAcctId;
    }

    /**
     * True only for another CreateWatchlistRequest whose seven fields match element by element;
     * deepEquals compares the symbols and watchlistNames arrays by content and order, so {"A","B"}
     * and {"B","A"} differ, while two null arrays match.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof CreateWatchlistRequest)) return false;
        CreateWatchlistRequest other = (CreateWatchlistRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {id, watchlistId, name, symbols, emailAlertAcctId, positionsAcctId, watchlistNames}, new Object[] {other.id, other.watchlistId, other.name, other.symbols, other.emailAlertAcctId, other.positionsAcctId, other.watchlistNames});
    }

    /**
     * Adds Request's constant 1 to the deep hash of the same seven fields, so equal requests hash
     * alike.
     */
    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {id, watchlistId, name, symbols, emailAlertAcctId, positionsAcctId, watchlistNames});
    }
}
