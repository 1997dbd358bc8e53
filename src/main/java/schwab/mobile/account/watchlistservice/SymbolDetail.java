/*
 * Holds one symbol row used by WatchlistDetail and PositionSymbolDetail: symbol, desc and three
 * BigDecimal figures, set only by the five-argument constructor.
 */
package schwab.mobile.account.watchlistservice;

public class SymbolDetail implements java.io.Serializable {
    private String symbol;

    private String desc;

    /**
     * BigDecimal keeps the scale it arrives with; any of the three numbers may be null, as the
     * no-argument constructor leaves them.
     */
    private java.math.BigDecimal lastPrice;

    private java.math.BigDecimal dayChg;

    private java.math.BigDecimal dayChgPct;

    public SymbolDetail() {
    }

    public SymbolDetail(String symbol, String desc, java.math.BigDecimal lastPrice, java.math.BigDecimal dayChg, java.math.BigDecimal dayChgPct) {
        this.symbol = symbol;
        this.desc = desc;
        this.lastPrice = lastPrice;
        this.dayChg = dayChg;
        this.dayChgPct = dayChgPct;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDesc() {
        return desc;
    }

    public java.math.BigDecimal getLastPrice() {
        return lastPrice;
    }

    public java.math.BigDecimal getDayChg() {
        return dayChg;
    }

    public java.math.BigDecimal getDayChgPct() {
        return dayChgPct;
    }
}
