/*
 * Confirms the option order named by orderId in account brkrAcctId; both are set by the
 * two-argument constructor.
 */
package schwab.mobile.trade.Optiontradeservice;

public class ConfirmOptionOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String orderId;

    public ConfirmOptionOrderRequest() {
    }

    public ConfirmOptionOrderRequest(String brkrAcctId, String orderId) {
        this.brkrAcctId = brkrAcctId;
        this.orderId = orderId;
    }
}
