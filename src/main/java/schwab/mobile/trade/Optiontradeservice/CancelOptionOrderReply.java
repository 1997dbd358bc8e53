/*
 * Reply to an option order cancel: order and cancel ids, secondLegCancelId, symbol, quantity as a
 * string, messages and time, with no getters.
 */
package schwab.mobile.trade.Optiontradeservice;

public class CancelOptionOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String orderId;

    private String cancelOrderId;

    private String secondLegCancelId;

    private String symbol;

    private String quantity;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public CancelOptionOrderReply() {
    }
}
