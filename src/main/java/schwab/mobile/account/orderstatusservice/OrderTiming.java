/*
 * Lists four order timing choices as fixed shared instances looked up by their exact string
 * through a static map.
 */
package schwab.mobile.account.orderstatusservice;

public class OrderTiming implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected OrderTiming(String value) {
        _value_ = value;
        // Registering in the constructor means any new instance, including one from a subclass,
        // replaces the map entry for the same string, and fromValue then returns that newer
        // object.
        _table_.put(_value_,this);
    }

    public static final String _DayOnly = "DayOnly";
    public static final String _GoodTillCancelled = "GoodTillCancelled";
    public static final String _ImmediateOrCancel = "ImmediateOrCancel";
    public static final String _FillOrKill = "FillOrKill";
    public static final OrderTiming DayOnly = new OrderTiming(_DayOnly);
    public static final OrderTiming GoodTillCancelled = new OrderTiming(_GoodTillCancelled);
    public static final OrderTiming ImmediateOrCancel = new OrderTiming(_ImmediateOrCancel);
    public static final OrderTiming FillOrKill = new OrderTiming(_FillOrKill);
    public String getValue() { return _value_;}
    public static OrderTiming fromValue(String value)
          throws IllegalArgumentException {
        OrderTiming enumeration = (OrderTiming)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static OrderTiming fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialization creates a fresh object; readResolve swaps it for the registered constant so
     * identity-based equals still holds, and throws IllegalArgumentException if the string is
     * unknown.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
