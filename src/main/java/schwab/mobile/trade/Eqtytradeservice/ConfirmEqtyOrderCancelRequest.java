/*
 * Confirms a cancel by broker account id, cancelOrderId and orderId. The constructor takes
 * cancelOrderId before orderId, both Strings, so swapped arguments still compile.
 */
package schwab.mobile.trade.Eqtytradeservice;

public class ConfirmEqtyOrderCancelRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String cancelOrderId;

    private String orderId;

    public ConfirmEqtyOrderCancelRequest() {
    }

    public ConfirmEqtyOrderCancelRequest(String brkrAcctId, String cancelOrderId, String orderId) {
        this.brkrAcctId = brkrAcctId;
        this.cancelOrderId = cancelOrderId;
        this.orderId = orderId;
    }
}
