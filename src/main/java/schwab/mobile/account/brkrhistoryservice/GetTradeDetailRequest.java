/*
 * Asks for one trade's detail using an account id, a TradeDetailSelector, the order entry time,
 * and an adjustment type, quantity and amount. All six are set together by the full constructor.
 * Equality adds these six fields to the inherited Request comparison.
 */
package schwab.mobile.account.brkrhistoryservice;

public class GetTradeDetailRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private TradeDetailSelector tradeDetailSelector;

    private java.util.Calendar orderEntryTs;

    private String adjType;

    private java.math.BigDecimal adjQty;

    private java.math.BigDecimal adjAmt;

    public GetTradeDetailRequest() {
    }

    public GetTradeDetailRequest(String brkrAcctId, TradeDetailSelector tradeDetailSelector, java.util.Calendar orderEntryTs, String adjType, java.math.BigDecimal adjQty, java.math.BigDecimal adjAmt) {
        this.brkrAcctId = brkrAcctId;
        this.tradeDetailSelector = tradeDetailSelector;
        this.orderEntryTs = orderEntryTs;
        this.adjType = adjType;
        this.adjQty = adjQty;
        this.adjAmt = adjAmt;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof GetTradeDetailRequest)) return false;
        GetTradeDetailRequest other = (GetTradeDetailRequest) obj;
        // BigDecimal.equals takes scale into account, so an adjQty of 1.0 and one of 1.00 make two
        // requests unequal even though the values match. The Calendars compare through
        // Calendar.equals, which checks calendar settings as well as the instant.
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {brkrAcctId, tradeDetailSelector, orderEntryTs, adjType, adjQty, adjAmt}, new Object[] {other.brkrAcctId, other.tradeDetailSelector, other.orderEntryTs, other.adjType, other.adjQty, other.adjAmt});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {brkrAcctId, tradeDetailSelector, orderEntryTs, adjType, adjQty, adjAmt});
    }
}
