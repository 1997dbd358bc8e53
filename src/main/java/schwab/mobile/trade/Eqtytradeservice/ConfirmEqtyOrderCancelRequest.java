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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
