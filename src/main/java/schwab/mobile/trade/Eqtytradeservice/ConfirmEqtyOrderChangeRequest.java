/*
 * Confirms an order change by broker account id, orderId and cancelOrderId, with a DeliveryType as
 * deliveryMethod. Here orderId comes before cancelOrderId, the reverse of the cancel-confirm
 * constructor.
 */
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
}
