/*
 * Holds a new option order: account, symbol, OrderAction, OrderType, contractQuantity,
 * OrderTiming, limit and stop prices, minQuantity and an allOrNone flag.
 */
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

    /**
     * Stores all ten arguments as given with no checks; nothing here ties the type to the price
     * fields, and prices and quantities stay strings.
     */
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
}
