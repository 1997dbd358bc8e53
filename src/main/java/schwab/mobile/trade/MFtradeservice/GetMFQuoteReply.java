/*
 * Quote and holding details for one mutual fund: capital gains and dividend reinvestment flags,
 * market value, minimum investment, quantity and a transaction fee flag, then description, load,
 * nav, pop, change, changePct and the quote time. Money values are BigDecimal, keeping exact
 * decimals, while load is a String. Each getter returns its field as stored, null unless filled,
 * so the Boolean getters can yield null rather than false and callers that unbox them must check
 * first.
 */
package schwab.mobile.trade.MFtradeservice;

public class GetMFQuoteReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private Boolean capitalGains;

    private Boolean divReinvestInd;

    private java.math.BigDecimal marketValue;

    private java.math.BigDecimal minInvAmount;

    private java.math.BigDecimal quantity;

    private Boolean transactionFeeFundInd;

    // The fund's quote, shown by QuoteDetails.updateQuote.
    private String description;

    private String load;

    private java.math.BigDecimal nav;

    private java.math.BigDecimal pop;

    private java.math.BigDecimal change;

    private java.math.BigDecimal changePct;

    /**
     * Calendar is mutable and the getter hands out this same instance, so changes made by a caller
     * alter the reply.
     */
    private java.util.Calendar quoteDateTime;

    public GetMFQuoteReply() {
    }

    public Boolean getCapitalGains() {
        return capitalGains;
    }

    public Boolean getDivReinvestInd() {
        return divReinvestInd;
    }

    public java.math.BigDecimal getMarketValue() {
        return marketValue;
    }

    public java.math.BigDecimal getMinInvAmount() {
        return minInvAmount;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }

    public Boolean getTransactionFeeFundInd() {
        return transactionFeeFundInd;
    }

    public String getDescription() {
        return description;
    }

    public String getLoad() {
        return load;
    }

    public java.math.BigDecimal getNav() {
        return nav;
    }

    public java.math.BigDecimal getPop() {
        return pop;
    }

    public java.math.BigDecimal getChange() {
        return change;
    }

    public java.math.BigDecimal getChangePct() {
        return changePct;
    }

    public java.util.Calendar getQuoteDateTime() {
        return quoteDateTime;
    }
}
