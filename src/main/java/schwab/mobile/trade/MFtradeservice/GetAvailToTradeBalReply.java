package schwab.mobile.trade.MFtradeservice;

public class GetAvailToTradeBalReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private java.math.BigDecimal cash;

    private java.math.BigDecimal mutualFundMrgnBorrowing;

    private java.util.Calendar updateTs;

    public GetAvailToTradeBalReply() {
    }

    public java.math.BigDecimal getCash() {
        return cash;
    }

    public void setCash(java.math.BigDecimal cash) {
        this.cash = cash;
    }

    public java.math.BigDecimal getMutualFundMrgnBorrowing() {
        return mutualFundMrgnBorrowing;
    }

    public void setMutualFundMrgnBorrowing(java.math.BigDecimal mutualFundMrgnBorrowing) {
        this.mutualFundMrgnBorrowing = mutualFundMrgnBorrowing;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(java.util.Calendar updateTs) {
        this.updateTs = updateTs;
    }
}
