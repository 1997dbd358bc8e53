/*
 * Asks for option positions in account brkrAcctId together with the strings in
 * optionPositionSelectors; the constructor keeps the array as passed, not a copy.
 */
package schwab.mobile.trade.Optiontradeservice;

public class GetAcctOptionPositionRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String[] optionPositionSelectors;

    public GetAcctOptionPositionRequest() {
    }

    public GetAcctOptionPositionRequest(String brkrAcctId, String[] optionPositionSelectors) {
        this.brkrAcctId = brkrAcctId;
        this.optionPositionSelectors = optionPositionSelectors;
    }
}
