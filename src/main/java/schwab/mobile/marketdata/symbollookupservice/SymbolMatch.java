/*
 * Pairs a ticker symbol with a company name and gives the pair value equality, so matches can be
 * compared or kept in hash-based collections.
 */
package schwab.mobile.marketdata.symbollookupservice;

public class SymbolMatch implements java.io.Serializable {
    private String symbol;

    private String companyName;

    public SymbolMatch() {
    }

    public SymbolMatch(String symbol, String companyName) {
        this.symbol = symbol;
        this.companyName = companyName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Two matches are equal only when both fields are equal pairwise; deepEquals treats two nulls
     * as equal, so two empty instances match each other.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SymbolMatch)) return false;
        SymbolMatch other = (SymbolMatch) obj;
        return java.util.Arrays.deepEquals(new Object[] {symbol, companyName}, new Object[] {other.symbol, other.companyName});
    }

    /**
     * deepHashCode gives 961 + 31*h(symbol) + h(companyName), with null hashing to 0, so two empty
     * matches both hash to 961 and stay consistent with equals.
     */
    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {symbol, companyName});
    }
}
