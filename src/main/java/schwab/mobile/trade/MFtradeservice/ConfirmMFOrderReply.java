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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEProspLink() {
        return eProspLink;
    }

    public void setEProspLink(String eProspLink) {
        this.eProspLink = eProspLink;
    }

    public MFMessage[] getMessages() {
        return messages;
    }

    public void setMessages(MFMessage[] messages) {
        this.messages = messages;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
