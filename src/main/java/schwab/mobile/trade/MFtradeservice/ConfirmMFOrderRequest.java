/*
 * Holds a mutual fund order for confirmation: account, symbol, OrderAction, share quantity,
 * percent and invested amount as strings, three Boolean options and any messages.
 */
package schwab.mobile.trade.MFtradeservice;

public class ConfirmMFOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String symbol;

    private OrderAction action;

    private String orderShareQy;

    private String buyOrSellPct;

    private String investedAm;

    private Boolean reinvestDividend;

    private Boolean capitalGains;

    private Boolean feeOnTop;

    private MFMessage[] messages;

    public ConfirmMFOrderRequest() {
    }

    /**
     * Stores each argument as given with no checks; amounts stay strings, so their format is the
     * caller's to keep, a null Boolean is not the same as false, and the messages array is kept,
     * not copied.
     */
    public ConfirmMFOrderRequest(String brkrAcctId, String symbol, OrderAction action, String orderShareQy, String buyOrSellPct, String investedAm, Boolean reinvestDividend, Boolean capitalGains, Boolean feeOnTop, MFMessage[] messages) {
        this.brkrAcctId = brkrAcctId;
        this.symbol = symbol;
        this.action = action;
        this.orderShareQy = orderShareQy;
        this.buyOrSellPct = buyOrSellPct;
        this.investedAm = investedAm;
        this.reinvestDividend = reinvestDividend;
        this.capitalGains = capitalGains;
        this.feeOnTop = feeOnTop;
        this.messages = messages;
    }
}
