/*
 * Asks to cancel an option order by account and order id, with a quantity kept as a string, all
 * given to the three-argument constructor.
 */
package schwab.mobile.trade.Optiontradeservice;

public class CancelOptionOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String orderId;

    private String quantity;

    public CancelOptionOrderRequest() {
    }

    public CancelOptionOrderRequest(String brkrAcctId, String orderId, String quantity) {
        this.brkrAcctId = brkrAcctId;
        this.orderId = orderId;
        this.quantity = quantity;
    }
}
