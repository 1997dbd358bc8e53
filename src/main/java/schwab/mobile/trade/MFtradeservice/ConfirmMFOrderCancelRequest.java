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

    public String getBrkrAcctId() {
        return brkrAcctId;
    }

    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public String getCancelOrderId() {
        return cancelOrderId;
    }

    public void setCancelOrderId(String cancelOrderId) {
        this.cancelOrderId = cancelOrderId;
    }
}
