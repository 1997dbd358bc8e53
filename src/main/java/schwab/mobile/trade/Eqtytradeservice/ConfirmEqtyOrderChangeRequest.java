package schwab.mobile.trade.Eqtytradeservice;

public class ConfirmEqtyOrderChangeRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String orderId;

    private String cancelOrderId;

    private DeliveryType deliveryMethod;

    public ConfirmEqtyOrderChangeRequest() {
    }

    public ConfirmEqtyOrderChangeRequest(String brkrAcctId, String orderId, String cancelOrderId, DeliveryType deliveryMethod) {
        this.brkrAcctId = brkrAcctId;
        this.orderId = orderId;
        this.cancelOrderId = cancelOrderId;
        this.deliveryMethod = deliveryMethod;
    }

    public String getBrkrAcctId() {
        return brkrAcctId;
    }

    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCancelOrderId() {
        return cancelOrderId;
    }

    public void setCancelOrderId(String cancelOrderId) {
        this.cancelOrderId = cancelOrderId;
    }

    public DeliveryType getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(DeliveryType deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }
}
