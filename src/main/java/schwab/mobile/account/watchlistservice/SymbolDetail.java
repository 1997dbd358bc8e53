package schwab.mobile.account.watchlistservice;

public class SymbolDetail implements java.io.Serializable {
    private String symbol;

    private String desc;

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

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public java.math.BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(java.math.BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public java.math.BigDecimal getDayChg() {
        return dayChg;
    }

    public void setDayChg(java.math.BigDecimal dayChg) {
        this.dayChg = dayChg;
    }

    public java.math.BigDecimal getDayChgPct() {
        return dayChgPct;
    }

    public void setDayChgPct(java.math.BigDecimal dayChgPct) {
        this.dayChgPct = dayChgPct;
    }
}
