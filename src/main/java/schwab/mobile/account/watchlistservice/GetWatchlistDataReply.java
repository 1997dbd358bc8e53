/*
 * Returns a WatchlistDetail array and a Calendar updateTs with the inherited error; equality is
 * Reply's.
 */
package schwab.mobile.account.watchlistservice;

public class GetWatchlistDataReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private WatchlistDetail[] watchlistDetails;

    private java.util.Calendar updateTs;

    public GetWatchlistDataReply() {
    }
}
