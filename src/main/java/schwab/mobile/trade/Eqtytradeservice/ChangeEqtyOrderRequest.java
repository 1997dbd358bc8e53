/*
 * Carries a full order (account, symbol, OrderAction, OrderType, quantity, timing, limit and stop
 * prices, minimum quantity and three flags) together with origOrderId and origLeavesQuantity.
 * Values come only from the constructor.
 */
package schwab.mobile.trade.Eqtytradeservice;

/**
 * Replaces an open equity order.
 */
public class ChangeEqtyOrderRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String brkrAcctId;

    private String symbol;

    private OrderAction action;

    private OrderType type;

    private String quantity;

    /**
     * reinvestDividend, allOrNone and doNotReduce are boxed, so each can be null as well as true
     * or false.
     */
    private Boolean reinvestDividend;

    private OrderTiming timing;

    private String limitPrice;

    private String stopPrice;

    private String minQuantity;

    private Boolean allOrNone;

    private Boolean doNotReduce;

    private String origOrderId;

    private String origLeavesQuantity;

    public ChangeEqtyOrderRequest() {
    }

    /**
     * The fourteen arguments are positional with many String and Boolean neighbors, so swapping
     * limitPrice and stopPrice, or two flags, still compiles.
     */
    public ChangeEqtyOrderRequest(String brkrAcctId, String symbol, OrderAction action, OrderType type, String quantity, Boolean reinvestDividend, OrderTiming timing, String limitPrice, String stopPrice, String minQuantity, Boolean allOrNone, Boolean doNotReduce, String origOrderId, String origLeavesQuantity) {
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
        this.origOrderId = origOrderId;
        this.origLeavesQuantity = origLeavesQuantity;
    }
}
