/*
 * Extends the shared Reply base with a market-data Quote and the Calendar time of its update, and
 * declares no accessors of its own.
 */
package schwab.mobile.quotes.equityquoteservice;

public class GetEquityQuoteReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private schwab.mobile.marketdata.quoteservice.Quote quote;

    private java.util.Calendar updateTs;

    public GetEquityQuoteReply() {
    }
}
