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

    public String getSecondLegCancelId() {
        return secondLegCancelId;
    }

    public void setSecondLegCancelId(String secondLegCancelId) {
        this.secondLegCancelId = secondLegCancelId;
    }
}
