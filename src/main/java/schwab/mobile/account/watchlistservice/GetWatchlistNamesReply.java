package schwab.mobile.account.watchlistservice;

public class GetWatchlistNamesReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private WatchlistName[] watchlistNames;

    private java.util.Calendar updateTs;

    public GetWatchlistNamesReply() {
    }

    public WatchlistName[] getWatchlistNames() {
        return watchlistNames;
    }

    public void setWatchlistNames(WatchlistName[] watchlistNames) {
        this.watchlistNames = watchlistNames;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
