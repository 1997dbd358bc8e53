/*
 * Confirms an option order change by account, orderId and cancelOrderId, names shared with
 * ChangeOptionOrderReply; unlike the cancel confirmation, its constructor takes orderId before
 * cancelOrderId.
 */
package schwab.mobile.trade.Optiontradeservice;

public class ConfirmOptionOrderChangeRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String orderId;

    private String cancelOrderId;

    public ConfirmOptionOrderChangeRequest() {
    }

    public ConfirmOptionOrderChangeRequest(String brkrAcctId, String orderId, String cancelOrderId) {
        this.brkrAcctId = brkrAcctId;
        this.orderId = orderId;
        this.cancelOrderId = cancelOrderId;
    }
}
