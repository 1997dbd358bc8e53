/*
 * Confirms an option order cancel by account, cancelOrderId, orderId and secondLegCancelId, three
 * ids that share names with fields of CancelOptionOrderReply. The constructor takes cancelOrderId
 * before orderId.
 */
package schwab.mobile.trade.Optiontradeservice;

public class ConfirmOptionOrderCancelRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String cancelOrderId;

    private String orderId;

    private String secondLegCancelId;

    public ConfirmOptionOrderCancelRequest() {
    }

    public ConfirmOptionOrderCancelRequest(String brkrAcctId, String cancelOrderId, String orderId, String secondLegCancelId) {
        this.brkrAcctId = brkrAcctId;
        this.cancelOrderId = cancelOrderId;
        this.orderId = orderId;
        this.secondLegCancelId = secondLegCancelId;
    }
}
