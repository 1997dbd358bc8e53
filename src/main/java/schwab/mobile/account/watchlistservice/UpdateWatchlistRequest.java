/*
 * Describes changes to an existing watchlist picked by id: the setters fill id, name, symbols and
 * positionsAcctId, and equality also covers emailAlertAcctId.
 */
package schwab.mobile.account.watchlistservice;

public class UpdateWatchlistRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private int id;

    private String name;

    private String[] symbols;

    private String emailAlertAcctId;

    private String positionsAcctId;

    public UpdateWatchlistRequest() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbols(String[] symbols) {
        this.symbols = symbols;
    }

    public void setPositionsAcctId(String positionsAcctId) {
        this.positionsAcctId = positionsAcctId;
    }

    /**
     * Matches another UpdateWatchlistRequest on all five fields; the symbols array is compared by
     * content and order, with null equal only to null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof UpdateWatchlistRequest)) return false;
        UpdateWatchlistRequest other = (UpdateWatchlistRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {id, name, symbols, emailAlertAcctId, positionsAcctId}, new Object[] {other.id, other.name, other.symbols, other.emailAlertAcctId, other.positionsAcctId});
    }

    /**
     * Hash is 1 from Request plus the deep hash of the five fields, consistent with equals.
     */
    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {id, name, symbols, emailAlertAcctId, positionsAcctId});
    }
}
