/*
 * Request for more brokerage history, created empty and then filled through three setters: the
 * account id, the filter options and the bookmark. It has no getters or full constructor of its
 * own.
 */
package schwab.mobile.account.brkrhistoryservice;

public class GetMoreTransactionsRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private FilterOptions filterOptions;

    private String brkrAcctId;

    private Bookmark bookmark;

    public GetMoreTransactionsRequest() {
    }

    public void setFilterOptions(FilterOptions filterOptions) {
        this.filterOptions = filterOptions;
    }

    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof GetMoreTransactionsRequest)) return false;
        GetMoreTransactionsRequest other = (GetMoreTransactionsRequest) obj;
        // super.equals is evaluated first and short-circuits, so the three fields are compared
        // only when the inherited Request part matches. Filters and bookmarks then compare by
        // their own value-based equals.
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {filterOptions, brkrAcctId, bookmark}, new Object[] {other.filterOptions, other.brkrAcctId, other.bookmark});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {filterOptions, brkrAcctId, bookmark});
    }
}
