package schwab.mobile.quotes.equityquoteservice;

public class GetEquityQuoteReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private schwab.mobile.marketdata.quoteservice.Quote quote;

    private java.util.Calendar updateTs;

    public GetEquityQuoteReply() {
    }

    public schwab.mobile.marketdata.quoteservice.Quote getQuote() {
        return quote;
    }

    public void setQuote(schwab.mobile.marketdata.quoteservice.Quote quote) {
        this.quote = quote;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
