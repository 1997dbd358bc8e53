/*
 * Names the four security kinds as single shared instances, each stored under its string in a
 * static map at class load and recovered by fromValue, fromString or readResolve after
 * deserialization.
 */
package schwab.mobile.account.orderstatusservice;

public class SecurityType implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected SecurityType(String value) {
        _value_ = value;
        // HashMap.put replaces any earlier entry for the same key, so the table holds one instance
        // per string; the four constants use distinct strings, so all stay reachable.
        _table_.put(_value_,this);
    }

    public static final String _Equity = "Equity";
    public static final String _MutualFunds = "MutualFunds";
    public static final String _Option = "Option";
    public static final String _FixedIncome = "FixedIncome";
    public static final SecurityType Equity = new SecurityType(_Equity);
    public static final SecurityType MutualFunds = new SecurityType(_MutualFunds);
    public static final SecurityType Option = new SecurityType(_Option);
    public static final SecurityType FixedIncome = new SecurityType(_FixedIncome);
    public String getValue() { return _value_;}
    public static SecurityType fromValue(String value)
          throws IllegalArgumentException {
        SecurityType enumeration = (SecurityType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static SecurityType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Since each string maps to one object, identity equals and the string-based hashCode agree.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
