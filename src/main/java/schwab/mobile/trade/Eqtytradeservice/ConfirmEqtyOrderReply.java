/*
 * Reply to an order confirmation with an eProspLink string, a Message array and an update time,
 * each returned by reference through its getter.
 */
package schwab.mobile.trade.Eqtytradeservice;

public class ConfirmEqtyOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String eProspLink;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public ConfirmEqtyOrderReply() {
    }

    public String getEProspLink() {
        return eProspLink;
    }

    public Message[] getMessages() {
        return messages;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }
}
