/*
 * Holds a symbol, a description, an OrderAction, a quantity, a face value, order types and a
 * quantity status, all set by the full constructor. The quantity is a String while the face value
 * is a BigDecimal, so any arithmetic on the quantity needs parsing first. equals is not
 * overridden, so equality is object identity.
 */
package schwab.mobile.account.orderstatusservice;

public class MutualFundExchDetail implements java.io.Serializable {
    private String symbol;

    private String desc;

    private OrderAction action;

    private String orderQuantity;

    private java.math.BigDecimal orderFaceVal;

    private String[] orderTypes;

    private String quantityStatus;

    public MutualFundExchDetail() {
    }

    public MutualFundExchDetail(String symbol, String desc, OrderAction action, String orderQuantity, java.math.BigDecimal orderFaceVal, String[] orderTypes, String quantityStatus) {
        this.symbol = symbol;
        this.desc = desc;
        this.action = action;
        this.orderQuantity = orderQuantity;
        this.orderFaceVal = orderFaceVal;
        this.orderTypes = orderTypes;
        this.quantityStatus = quantityStatus;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDesc() {
        return desc;
    }

    public OrderAction getAction() {
        return action;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public java.math.BigDecimal getOrderFaceVal() {
        return orderFaceVal;
    }

    /**
     * Returns the stored array rather than a copy, so element changes made by a caller show up in
     * this object.
     */
    public String[] getOrderTypes() {
        return orderTypes;
    }

    public String getQuantityStatus() {
        return quantityStatus;
    }
}
