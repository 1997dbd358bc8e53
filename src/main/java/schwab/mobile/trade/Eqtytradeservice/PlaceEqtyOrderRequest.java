package schwab.mobile.trade.Eqtytradeservice;

/**
 * Places an equity order for review.
 */
public class PlaceEqtyOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String symbol;

    private OrderAction action;

    private OrderType type;

    private String quantity;

    private Boolean reinvestDividend;

    private OrderTiming timing;

    private String limitPrice;

    private String stopPrice;

    private String minQuantity;

    private Boolean allOrNone;

    private Boolean doNotReduce;

    public PlaceEqtyOrderRequest() {
    }

    public PlaceEqtyOrderRequest(String brkrAcctId, String symbol, OrderAction action, OrderType type, String quantity, Boolean reinvestDividend, OrderTiming timing, String limitPrice, String stopPrice, String minQuantity, Boolean allOrNone, Boolean doNotReduce) {
        this.brkrAcctId = brkrAcctId;
        this.symbol = symbol;
        this.action = action;
        this.type = type;
        this.quantity = quantity;
        this.reinvestDividend = reinvestDividend;
        this.timing = timing;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;
        this.minQuantity = minQuantity;
        this.allOrNone = allOrNone;
        this.doNotReduce = doNotReduce;
    }

    public String getBrkrAcctId() {
        return brkrAcctId;
    }

    public void setBrkrAcctId(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public OrderAction getAction() {
        return action;
    }

    public void setAction(OrderAction action) {
        this.action = action;
    }

    public OrderType getType() {
        return type;
    }

    public void setType(OrderType type) {
        this.type = type;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Boolean getReinvestDividend() {
        return reinvestDividend;
    }

    public void setReinvestDividend(Boolean reinvestDividend) {
        this.reinvestDividend = reinvestDividend;
    }

    public OrderTiming getTiming() {
        return timing;
    }

    public void setTiming(OrderTiming timing) {
        this.timing = timing;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public Boolean getAllOrNone() {
        return allOrNone;
    }

    public void setAllOrNone(Boolean allOrNone) {
        this.allOrNone = allOrNone;
    }

    public Boolean getDoNotReduce() {
        return doNotReduce;
    }

    public void setDoNotReduce(Boolean doNotReduce) {
        this.doNotReduce = doNotReduce;
    }
}
