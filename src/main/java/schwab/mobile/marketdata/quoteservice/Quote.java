/*
 * Holds one quote: symbol, desc, a QuoteStatusType, six BigDecimal price fields, volume as a
 * string and a Calendar quoteTs, all set through the twelve-argument constructor and read through
 * getters.
 */
package schwab.mobile.marketdata.quoteservice;

public class Quote implements java.io.Serializable {
    private String symbol;

    private String desc;

    /**
     * Compare against QuoteStatusType constants with == or equals; both test identity since that
     * class does not override equals.
     */
    private QuoteStatusType status;

    private java.math.BigDecimal lastPrice;

    private java.math.BigDecimal change;

    private java.math.BigDecimal changePct;

    private java.math.BigDecimal bid;

    private java.math.BigDecimal ask;

    private java.math.BigDecimal high;

    private java.math.BigDecimal low;

    /**
     * Volume is a String rather than a number, so callers must parse it before doing arithmetic.
     */
    private String volume;

    private java.util.Calendar quoteTs;

    public Quote() {
    }

    /**
     * Arguments go into fields by position, and six of them share the BigDecimal type, so swapping
     * bid and ask or high and low compiles without error.
     */
    public Quote(String symbol, String desc, QuoteStatusType status, java.math.BigDecimal lastPrice, java.math.BigDecimal change, java.math.BigDecimal changePct, java.math.BigDecimal bid, java.math.BigDecimal ask, java.math.BigDecimal high, java.math.BigDecimal low, String volume, java.util.Calendar quoteTs) {
        this.symbol = symbol;
        this.desc = desc;
        this.status = status;
        this.lastPrice = lastPrice;
        this.change = change;
        this.changePct = changePct;
        this.bid = bid;
        this.ask = ask;
        this.high = high;
        this.low = low;
        this.volume = volume;
        this.quoteTs = quoteTs;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDesc() {
        return desc;
    }

    public QuoteStatusType getStatus() {
        return status;
    }

    public java.math.BigDecimal getLastPrice() {
        return lastPrice;
    }

    public java.math.BigDecimal getChange() {
        return change;
    }

    public java.math.BigDecimal getChangePct() {
        return changePct;
    }

    public java.math.BigDecimal getBid() {
        return bid;
    }

    public java.math.BigDecimal getAsk() {
        return ask;
    }

    public java.math.BigDecimal getHigh() {
        return high;
    }

    public java.math.BigDecimal getLow() {
        return low;
    }

    public String getVolume() {
        return volume;
    }

    public java.util.Calendar getQuoteTs() {
        return quoteTs;
    }
}
