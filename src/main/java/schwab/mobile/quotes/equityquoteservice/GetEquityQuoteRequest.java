/*
 * Requests an equity quote for one symbol, on top of the shared Request base.
 */
package schwab.mobile.quotes.equityquoteservice;

public class GetEquityQuoteRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String symbol;

    public GetEquityQuoteRequest() {
    }

    public GetEquityQuoteRequest(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Equal only when the base Request part and the symbol both match; a null symbol equals only
     * another null.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GetEquityQuoteRequest)) return false;
        GetEquityQuoteRequest other = (GetEquityQuoteRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {symbol}, new Object[] {other.symbol});
    }

    /**
     * The symbol part is 31 plus the symbol's hash, or just 31 when it is null, added to the base
     * hash.
     */
    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {symbol});
    }
}
