package schwab.mobile.account.fundstransferservice;

public class GetTransferAcctPairsReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private TransferAcctPair[] transferAcctPairs;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public GetTransferAcctPairsReply() {
    }

    public TransferAcctPair[] getTransferAcctPairs() {
        return transferAcctPairs;
    }

    public void setTransferAcctPairs(TransferAcctPair[] transferAcctPairs) {
        this.transferAcctPairs = transferAcctPairs;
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
