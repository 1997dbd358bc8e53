/*
 * Defines five order filters as single shared instances, each keyed in a static map by its string
 * so a string can be turned back into the matching constant.
 */
package schwab.mobile.account.orderstatusservice;

public class OrderStatusFilter implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants with reason: static fields initialize in text order, so the
     * map must exist before the constructors below put into it, and moving it after them would
     * make class loading fail with a NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected OrderStatusFilter(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _OpenOrders = "OpenOrders";
    public static final String _AllOrders = "AllOrders";
    public static final String _OrdersWithFills = "OrdersWithFills";
    public static final String _OpenAndWithFillsOrders = "OpenAndWithFillsOrders";
    public static final String _TodaysActivity = "TodaysActivity";
    public static final OrderStatusFilter OpenOrders = new OrderStatusFilter(_OpenOrders);
    public static final OrderStatusFilter AllOrders = new OrderStatusFilter(_AllOrders);
    public static final OrderStatusFilter OrdersWithFills = new OrderStatusFilter(_OrdersWithFills);
    public static final OrderStatusFilter OpenAndWithFillsOrders = new OrderStatusFilter(_OpenAndWithFillsOrders);
    public static final OrderStatusFilter TodaysActivity = new OrderStatusFilter(_TodaysActivity);
    public String getValue() { return _value_;}
    public static OrderStatusFilter fromValue(String value)
          throws IllegalArgumentException {
        OrderStatusFilter enumeration = (OrderStatusFilter)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static OrderStatusFilter fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because each value has one instance, and hashCode uses the
     * string so it agrees with equals.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
