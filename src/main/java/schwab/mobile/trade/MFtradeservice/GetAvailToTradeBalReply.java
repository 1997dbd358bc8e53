/*
 * Reply with balances for one account: cash and mutualFundMrgnBorrowing as BigDecimal, plus an
 * update time. Getters return the stored objects, and each stays null unless deserialization
 * filled it.
 */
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

    public java.math.BigDecimal getMutualFundMrgnBorrowing() {
        return mutualFundMrgnBorrowing;
    }

    public java.util.Calendar getUpdateTs() {
        return updateTs;
    }
}
