package schwab.mobile.account.watchlistservice;

public class UpdateWatchlistReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private WatchlistName watchlistName;

    private java.util.Calendar updateTs;

    public UpdateWatchlistReply() {
    }

    public WatchlistName getWatchlistName() {
        return watchlistName;
    }

    public void setWatchlistName(WatchlistName watchlistName) {
        this.watchlistName = watchlistName;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
