package schwab.mobile.trade.Optiontradeservice;

public class PlaceOptionOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String symbol;

    private OrderAction action;

    private OrderType type;

    private String contractQuantity;

    private OrderTiming timing;

    private String limitPrice;

    private String stopPrice;

    private String minQuantity;

    private Boolean allOrNone;

    public PlaceOptionOrderRequest() {
    }

    public PlaceOptionOrderRequest(String brkrAcctId, String symbol, OrderAction action, OrderType type, String contractQuantity, OrderTiming timing, String limitPrice, String stopPrice, String minQuantity, Boolean allOrNone) {
        this.brkrAcctId = brkrAcctId;
        this.symbol = symbol;
        this.action = action;
        this.type = type;
        this.contractQuantity = contractQuantity;
        this.timing = timing;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;
        this.minQuantity = minQuantity;
        this.allOrNone = allOrNone;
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

    public String getContractQuantity() {
        return contractQuantity;
    }

    public void setContractQuantity(String contractQuantity) {
        this.contractQuantity = contractQuantity;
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
}
