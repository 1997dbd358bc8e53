package schwab.mobile.trade.Optiontradeservice;

public class ConfirmOptionOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String orderId;

    private String eProspLink;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public ConfirmOptionOrderReply() {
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

    public Message[] getMessages() {
        return messages;
    }

    public void setMessages(Message[] messages) {
        this.messages = messages;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
