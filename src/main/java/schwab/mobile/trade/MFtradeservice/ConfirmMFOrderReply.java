/*
 * Read-only result of confirming a mutual fund order: order id, eProspLink, messages and update
 * time. With no setters and only a no-arg constructor, each getter returns null unless
 * deserialization filled the field.
 */
package schwab.mobile.trade.MFtradeservice;

public class ConfirmMFOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String orderId;

    private String eProspLink;

    private MFMessage[] messages;

    private java.util.Calendar updateTs;

    public ConfirmMFOrderReply() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getEProspLink() {
        return eProspLink;
    }

    /**
     * Returns the array itself, not a copy, so changes by a caller show in this reply.
     */
    public MFMessage[] getMessages() {
        return messages;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }
}
