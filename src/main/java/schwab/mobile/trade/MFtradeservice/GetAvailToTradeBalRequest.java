/*
 * Asks for the balances of the account named by brkrAcctId, its only field.
 */
package schwab.mobile.trade.MFtradeservice;

public class GetAvailToTradeBalRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    public GetAvailToTradeBalRequest() {
    }

    public GetAvailToTradeBalRequest(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }
}
