/*
 * Carries the partialSymbol to match, given to the one-argument constructor.
 */
package schwab.mobile.marketdata.optionsymbolassistservice;

public class GetOptionMatchesRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String partialSymbol;

    public GetOptionMatchesRequest() {
    }

    public GetOptionMatchesRequest(String partialSymbol) {
        this.partialSymbol = partialSymbol;
    }

    /**
     * Equal when the other object is a GetOptionMatchesRequest with the same partialSymbol under
     * String.equals, null matching null; hashCode uses the same field so equal requests hash
     * alike.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof GetOptionMatchesRequest)) return false;
        GetOptionMatchesRequest other = (GetOptionMatchesRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {partialSymbol}, new Object[] {other.partialSymbol});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {partialSymbol});
    }
}
