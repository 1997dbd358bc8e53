/*
 * Adds only a Calendar updateTs to the inherited error; equality is Reply's.
 */
package schwab.mobile.account.watchlistservice;

public class DeleteWatchlistReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private java.util.Calendar updateTs;

    public DeleteWatchlistReply() {
    }
}
