/*
 * Carries the symbols to quote, passed as an array to the constructor.
 */
package schwab.mobile.marketdata.quoteservice;

public class GetTradeQuoteRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String[] symbols;

    public GetTradeQuoteRequest() {
    }

    public GetTradeQuoteRequest(String[] symbols) {
        this.symbols = symbols;
    }

    /**
     * Arrays compare by content and order, so {"A","B"} equals a new {"A","B"} but not {"B","A"};
     * a null array equals only null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GetTradeQuoteRequest)) return false;
        GetTradeQuoteRequest other = (GetTradeQuoteRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {symbols}, new Object[] {other.symbols});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {symbols});
    }
}
