/*
 * Represents the two quantity units, Shares and Contracts, as fixed instances; a string maps to an
 * instance through a static table and back through getValue or toString.
 */
package schwab.mobile.account.orderstatusservice;

public class QuantityUnit implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected QuantityUnit(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _Shares = "Shares";
    public static final String _Contracts = "Contracts";
    public static final QuantityUnit Shares = new QuantityUnit(_Shares);
    public static final QuantityUnit Contracts = new QuantityUnit(_Contracts);
    public String getValue() { return _value_;}
    public static QuantityUnit fromValue(String value)
          throws IllegalArgumentException {
        QuantityUnit enumeration = (QuantityUnit)
            _table_.get(value);
        // A missing key, such as "shares" in lower case or null, yields null from the map and so
        // an IllegalArgumentException rather than a null result.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static QuantityUnit fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
