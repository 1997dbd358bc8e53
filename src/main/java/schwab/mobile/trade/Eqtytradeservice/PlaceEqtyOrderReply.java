package schwab.mobile.trade.Eqtytradeservice;

public class PlaceEqtyOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String symbol;

    private String orderId;

    private java.math.BigDecimal estimatedTotAmt;

    private java.math.BigDecimal estimatedComm;

    private java.math.BigDecimal estimatedExchFee;

    private OrderType type;

    private String quantity;

    private String limitPrice;

    private String stopPrice;

    private String minQuantity;

    private Boolean reinvestDividend;

    private Boolean showImplConsent;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public PlaceEqtyOrderReply() {
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public java.math.BigDecimal getEstimatedTotAmt() {
        return estimatedTotAmt;
    }

    public void setEstimatedTotAmt(java.math.BigDecimal estimatedTotAmt) {
        this.estimatedTotAmt = estimatedTotAmt;
    }

    public java.math.BigDecimal getEstimatedComm() {
        return estimatedComm;
    }

    public void setEstimatedComm(java.math.BigDecimal estimatedComm) {
        this.estimatedComm = estimatedComm;
    }

    public java.math.BigDecimal getEstimatedExchFee() {
        return estimatedExchFee;
    }

    public void setEstimatedExchFee(java.math.BigDecimal estimatedExchFee) {
        this.estimatedExchFee = estimatedExchFee;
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

    public Boolean getReinvestDividend() {
        return reinvestDividend;
    }

    public void setReinvestDividend(Boolean reinvestDividend) {
        this.reinvestDividend = reinvestDividend;
    }

    public Boolean getShowImplConsent() {
        return showImplConsent;
    }

    public void setShowImplConsent(Boolean showImplConsent) {
        this.showImplConsent = showImplConsent;
    }

    public Message[] getMessages() {
        return messages;
    }

    public void setMessages(Message[] messages) {
        this.messages = messages;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
