/*
 * Fixes a closed set of two order states, Open and Closed, each a single shared instance
 * registered under its string in a static map at class load; fromValue and fromString look values
 * up there.
 */
package schwab.mobile.account.orderstatusservice;

public class OrderStatus implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected OrderStatus(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _Open = "Open";
    public static final String _Closed = "Closed";
    public static final OrderStatus Open = new OrderStatus(_Open);
    public static final OrderStatus Closed = new OrderStatus(_Closed);
    public String getValue() { return _value_;}
    public static OrderStatus fromValue(String value)
          throws IllegalArgumentException {
        OrderStatus enumeration = (OrderStatus)
            _table_.get(value);
        // Lookup is exact and case-sensitive: "open" or null finds no entry and throws an
        // IllegalArgumentException with no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static OrderStatus fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
