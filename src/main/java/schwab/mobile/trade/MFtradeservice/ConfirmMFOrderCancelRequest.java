/*
 * Carries brkrAcctId and cancelOrderId to confirm a mutual fund cancel; cancelOrderId is also a
 * field of CancelMFOrderReply.
 */
package schwab.mobile.trade.MFtradeservice;

public class ConfirmMFOrderCancelRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String cancelOrderId;

    public ConfirmMFOrderCancelRequest() {
    }

    public ConfirmMFOrderCancelRequest(String brkrAcctId, String cancelOrderId) {
        this.brkrAcctId = brkrAcctId;
        this.cancelOrderId = cancelOrderId;
    }
}
