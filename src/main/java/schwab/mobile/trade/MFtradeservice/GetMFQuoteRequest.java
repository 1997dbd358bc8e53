/*
 * Asks for a mutual fund quote by symbol within the account brkrAcctId; both are set only by the
 * two-argument constructor.
 */
package schwab.mobile.trade.MFtradeservice;

public class GetMFQuoteRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String symbol;

    public GetMFQuoteRequest() {
    }

    public GetMFQuoteRequest(String brkrAcctId, String symbol) {
        this.brkrAcctId = brkrAcctId;
        this.symbol = symbol;
    }
}
