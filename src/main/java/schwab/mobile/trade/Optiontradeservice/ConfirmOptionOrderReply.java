/*
 * Result of confirming an option order; only messages and updateTs have getters, so orderId and
 * eProspLink cannot be read through this class.
 */
package schwab.mobile.trade.Optiontradeservice;

public class ConfirmOptionOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String orderId;

    private String eProspLink;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public ConfirmOptionOrderReply() {
    }

    public Message[] getMessages() {
        return messages;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }
}
