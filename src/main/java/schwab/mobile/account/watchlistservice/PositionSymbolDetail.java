/*
 * Groups the SymbolDetail rows of one account, named by acctId and acctNickNm, all set by the
 * three-argument constructor.
 */
package schwab.mobile.account.watchlistservice;

public class PositionSymbolDetail implements java.io.Serializable {
    private String acctId;

    private String acctNickNm;

    private SymbolDetail[] symbolDetails;

    public PositionSymbolDetail() {
    }

    public PositionSymbolDetail(String acctId, String acctNickNm, SymbolDetail[] symbolDetails) {
        this.acctId = acctId;
        this.acctNickNm = acctNickNm;
        this.symbolDetails = symbolDetails;
    }

    public String getAcctId() {
        return acctId;
    }

    public String getAcctNickNm() {
        return acctNickNm;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show in this
     * object.
     */
    public SymbolDetail[] getSymbolDetails() {
        return symbolDetails;
    }
}
