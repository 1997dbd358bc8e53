/*
 * Holds a from date, a to date, a TranTypes filter and a symbol, each of which may be null. equals
 * and hashCode run over those four fields in that order through Arrays.deepEquals and
 * deepHashCode. The dates compare through DateTimeHolder.equals, and the filter compares by
 * identity, which TranTypes.readResolve keeps valid after deserialization.
 */
package schwab.mobile.account.brkrhistoryservice;

/**
 * Filter of a brokerage history request; value-based equals, since it keys the cache.
 */
public class FilterOptions implements java.io.Serializable {
    private DateTimeHolder fromDate;

    private DateTimeHolder toDate;

    private TranTypes tranTypeFilter;

    private String symbol;

    public FilterOptions() {
    }

    public FilterOptions(DateTimeHolder fromDate, DateTimeHolder toDate, TranTypes tranTypeFilter, String symbol) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.tranTypeFilter = tranTypeFilter;
        this.symbol = symbol;
    }

    public DateTimeHolder getFromDate() {
        return fromDate;
    }

    public DateTimeHolder getToDate() {
        return toDate;
    }

    public TranTypes getTranTypeFilter() {
        return tranTypeFilter;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof FilterOptions)) return false;
        FilterOptions other = (FilterOptions) obj;
        return java.util.Arrays.deepEquals(new Object[] {fromDate, toDate, tranTypeFilter, symbol}, new Object[] {other.fromDate, other.toDate, other.tranTypeFilter, other.symbol});
    }

    public int hashCode() {
        // An instance with all four fields null hashes to 923521, which is 31 to the fourth power,
        // since each null adds 0 after the running value is multiplied by 31.
        return java.util.Arrays.deepHashCode(new Object[] {fromDate, toDate, tranTypeFilter, symbol});
    }
}
