/*
 * Holds the reply to a mutual fund cancel: order and cancel ids, symbol, messages and a timestamp,
 * with no accessors.
 */
package schwab.mobile.trade.MFtradeservice;

public class CancelMFOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String orderId;

    private String cancelOrderId;

    private String symbol;

    private MFMessage[] messages;

    private java.util.Calendar updateTs;

    public CancelMFOrderReply() {
    }
}
