package schwab.mobile.account.brkrhistoryservice;

/**
 * Filter of a brokerage history request; value-based equals, since it keys the cache.
 */
public class FilterOptions implements java.io.Serializable {
    private DateTimeHolder fromDt;

    private DateTimeHolder toDt;

    private TranTypes tranTypeFilter;

    private String symbol;

    public FilterOptions() {
    }

    public FilterOptions(DateTimeHolder fromDt, DateTimeHolder toDt, TranTypes tranTypeFilter, String symbol) {
        this.fromDt = fromDt;
        this.toDt = toDt;
        this.tranTypeFilter = tranTypeFilter;
        this.symbol = symbol;
    }

    public DateTimeHolder getFromDt() {
        return fromDt;
    }

    public void setFromDt(DateTimeHolder fromDt) {
        this.fromDt = fromDt;
    }

    public DateTimeHolder getToDt() {
        return toDt;
    }

    public void setToDt(DateTimeHolder toDt) {
        this.toDt = toDt;
    }

    public TranTypes getTranTypeFilter() {
        return tranTypeFilter;
    }

    public void setTranTypeFilter(TranTypes tranTypeFilter) {
        this.tranTypeFilter = tranTypeFilter;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof FilterOptions)) return false;
        FilterOptions other = (FilterOptions) obj;
        return java.util.Arrays.deepEquals(new Object[] {fromDt, toDt, tranTypeFilter, symbol}, new Object[] {other.fromDt, other.toDt, other.tranTypeFilter, other.symbol});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {fromDt, toDt, tranTypeFilter, symbol});
    }
}
