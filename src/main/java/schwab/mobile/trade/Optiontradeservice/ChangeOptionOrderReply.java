package schwab.mobile.trade.Optiontradeservice;

public class ChangeOptionOrderReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String symbol;

    private String orderId;

    private String cancelOrderId;

    private OrderAction action;

    private java.math.BigDecimal estimatedTotAmt;

    private java.math.BigDecimal estimatedComm;

    private java.math.BigDecimal estimatedExchFee;

    private java.math.BigDecimal totalAmt;

    private OrderType type;

    private String quantity;

    private String contractQuantity;

    private String limitPrice;

    private String stopPrice;

    private String minQuantity;

    private Boolean reinvestDividend;

    private Boolean showImplConsent;

    private Message[] messages;

    private java.util.Calendar updateTs;

    public ChangeOptionOrderReply() {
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

    public String getCancelOrderId() {
        return cancelOrderId;
    }

    public void setCancelOrderId(String cancelOrderId) {
        this.cancelOrderId = cancelOrderId;
    }

    public OrderAction getAction() {
        return action;
    }

    public void setAction(OrderAction action) {
        this.action = action;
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

    public java.math.BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(java.math.BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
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

    public String getContractQuantity() {
        return contractQuantity;
    }

    public void setContractQuantity(String contractQuantity) {
        this.contractQuantity = contractQuantity;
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
