/*
 * Carries a match string and a FilterType array, both given to the two-argument constructor.
 */
package schwab.mobile.marketdata.symbollookupservice;

public class GetSymbolMatchesRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String match;

    private FilterType[] filters;

    public GetSymbolMatchesRequest() {
    }

    public GetSymbolMatchesRequest(String match, FilterType[] filters) {
        this.match = match;
        this.filters = filters;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof GetSymbolMatchesRequest)) return false;
        GetSymbolMatchesRequest other = (GetSymbolMatchesRequest) obj;
        // Filters compare element by element; FilterType instances match only when identical,
        // which fromValue and readResolve ensure for equal values, and order matters, so {All,
        // Bonds} differs from {Bonds, All}.
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {match, filters}, new Object[] {other.match, other.filters});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {match, filters});
    }
}
