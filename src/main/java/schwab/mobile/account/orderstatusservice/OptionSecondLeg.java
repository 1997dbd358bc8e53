/*
 * Holds one option order leg: a symbol, an OrderAction and two quantity strings, set only by the
 * four-argument constructor and read back through getters, since no setters exist.
 */
package schwab.mobile.account.orderstatusservice;

public class OptionSecondLeg implements java.io.Serializable {
    private String symbol;

    private OrderAction action;

    private String orderQuantity;

    private String quantityStatus;

    /**
     * Leaves every field null, and no method here changes them afterwards.
     */
    public OptionSecondLeg() {
    }

    public OptionSecondLeg(String symbol, OrderAction action, String orderQuantity, String quantityStatus) {
        this.symbol = symbol;
        this.action = action;
        this.orderQuantity = orderQuantity;
        this.quantityStatus = quantityStatus;
    }

    public String getSymbol() {
        return symbol;
    }

    public OrderAction getAction() {
        return action;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getQuantityStatus() {
        return quantityStatus;
    }
}
