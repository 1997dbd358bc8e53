/*
 * Adds a WatchlistName and a Calendar updateTs to the inherited error; equals and hashCode come
 * from Reply.
 */
package schwab.mobile.account.watchlistservice;

public class CreateWatchlistReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private WatchlistName watchlistName;

    private java.util.Calendar updateTs;

    public CreateWatchlistReply() {
    }
}
