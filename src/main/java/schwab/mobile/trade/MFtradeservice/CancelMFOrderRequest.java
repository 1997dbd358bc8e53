/*
 * Serializable request holding an account id and an order id, set only by the two-argument
 * constructor; the no-argument one leaves both null.
 */
package schwab.mobile.trade.MFtradeservice;

public class CancelMFOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String orderId;

    public CancelMFOrderRequest() {
    }

    public CancelMFOrderRequest(String brkrAcctId, String orderId) {
        this.brkrAcctId = brkrAcctId;
        this.orderId = orderId;
    }
}
