package schwab.mobile.account.watchlistservice;

public class DeleteWatchlistReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private java.util.Calendar updateTs;

    public DeleteWatchlistReply() {
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
