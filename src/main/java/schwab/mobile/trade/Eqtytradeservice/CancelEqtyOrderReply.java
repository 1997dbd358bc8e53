/*
 * Reply to a cancel with order and cancel-order ids, symbol, quantity as a string, a Message array
 * and an update time; no accessors are declared.
 */
package schwab.mobile.trade.Eqtytradeservice;

public class CancelEqtyOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String orderId;

    private String cancelOrderId;

    private String symbol;

    private String quantity;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public CancelEqtyOrderReply() {
    }
}
