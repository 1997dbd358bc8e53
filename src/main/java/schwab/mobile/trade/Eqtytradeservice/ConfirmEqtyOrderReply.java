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
