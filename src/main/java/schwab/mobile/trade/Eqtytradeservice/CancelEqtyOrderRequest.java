/*
 * Names the order to cancel by broker account id and order id, with the quantity as a string.
 * Values are set only through the constructor.
 */
package schwab.mobile.trade.Eqtytradeservice;

public class CancelEqtyOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String orderId;

    private String quantity;

    public CancelEqtyOrderRequest() {
    }

    public CancelEqtyOrderRequest(String brkrAcctId, String orderId, String quantity) {
        this.brkrAcctId = brkrAcctId;
        this.orderId = orderId;
        this.quantity = quantity;
    }
}
