/*
 * Holds five order types as one shared instance each, created when the class loads and found by
 * string through fromValue or its alias fromString; equality is by identity.
 */
package schwab.mobile.account.orderstatusservice;

public class OrderTypeEnum implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected OrderTypeEnum(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _Market = "Market";
    public static final String _Limit = "Limit";
    public static final String _Stop = "Stop";
    public static final String _StopLimit = "StopLimit";
    public static final String _LimitOrBetter = "LimitOrBetter";
    /**
     * Example: fromValue("StopLimit") returns this same StopLimit object, its getValue and
     * toString give "StopLimit", and its hashCode equals "StopLimit".hashCode().
     */
    public static final OrderTypeEnum Market = new OrderTypeEnum(_Market);
    public static final OrderTypeEnum Limit = new OrderTypeEnum(_Limit);
    public static final OrderTypeEnum Stop = new OrderTypeEnum(_Stop);
    public static final OrderTypeEnum StopLimit = new OrderTypeEnum(_StopLimit);
    public static final OrderTypeEnum LimitOrBetter = new OrderTypeEnum(_LimitOrBetter);
    public String getValue() { return _value_;}
    public static OrderTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        OrderTypeEnum enumeration = (OrderTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static OrderTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Two distinct objects never compare equal here even with the same value string, so only
     * instances obtained through the constants, fromValue or readResolve should be compared.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
