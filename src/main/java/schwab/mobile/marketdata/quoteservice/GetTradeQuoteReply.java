/*
 * Returns a Quote array and a Calendar updateTs with the inherited error; getters return the
 * stored references, and equality is Reply's.
 */
package schwab.mobile.marketdata.quoteservice;

public class GetTradeQuoteReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private Quote[] quotes;

    private java.util.Calendar updateTs;

    public GetTradeQuoteReply() {
    }

    public Quote[] getQuotes() {
        return quotes;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }
}
