/*
 * Reply subtype carrying transfer account pairs, Message entries and an update time.
 * getTransferAcctPairs returns the stored array itself, which is null when none was given.
 */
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
}
