package schwab.mobile.account.watchlistservice;

public class GetWatchlistDataReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private WatchlistDetail[] watchlistDetails;

    private java.util.Calendar updateTs;

    public GetWatchlistDataReply() {
    }

    public WatchlistDetail[] getWatchlistDetails() {
        return watchlistDetails;
    }

    public void setWatchlistDetails(WatchlistDetail[] watchlistDetails) {
        this.watchlistDetails = watchlistDetails;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
