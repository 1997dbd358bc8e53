/*
 * Returns a WatchlistName array and a Calendar updateTs with the inherited error; equality is
 * Reply's.
 */
package schwab.mobile.account.watchlistservice;

public class GetWatchlistNamesReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private WatchlistName[] watchlistNames;

    private java.util.Calendar updateTs;

    public GetWatchlistNamesReply() {
    }
}
