package schwab.mobile.trade.MFtradeservice;

public class GetMFQuoteReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private Boolean capitalGains;

    private Boolean divReinvestInd;

    private java.math.BigDecimal marketValue;

    private java.math.BigDecimal minInvAmount;

    private java.math.BigDecimal quantity;

    private Boolean transactionFeeFundInd;

    public GetMFQuoteReply() {
    }

    public Boolean getCapitalGains() {
        return capitalGains;
    }

    public void setCapitalGains(Boolean capitalGains) {
        this.capitalGains = capitalGains;
    }

    public Boolean getDivReinvestInd() {
        return divReinvestInd;
    }

    public void setDivReinvestInd(Boolean divReinvestInd) {
        this.divReinvestInd = divReinvestInd;
    }

    public java.math.BigDecimal getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(java.math.BigDecimal marketValue) {
        this.marketValue = marketValue;
    }

    public java.math.BigDecimal getMinInvAmount() {
        return minInvAmount;
    }

    public void setMinInvAmount(java.math.BigDecimal minInvAmount) {
        this.minInvAmount = minInvAmount;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(java.math.BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Boolean getTransactionFeeFundInd() {
        return transactionFeeFundInd;
    }

    public void setTransactionFeeFundInd(Boolean transactionFeeFundInd) {
        this.transactionFeeFundInd = transactionFeeFundInd;
    }
}
