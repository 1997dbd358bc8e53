/*
 * Closed set of two region values, each a single shared instance registered by its text in a
 * static map, so fromValue can turn a string back into that instance and identity equality holds.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RegionType implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before East and West, so the map exists when their constructors register them;
     * moving it below them would fail class initialisation.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected RegionType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _East = "East";
    public static final String _West = "West";
    public static final RegionType East = new RegionType(_East);
    public static final RegionType West = new RegionType(_West);
    public String getValue() { return _value_;}
    public static RegionType fromValue(String value)
          throws IllegalArgumentException {
        RegionType enumeration = (RegionType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static RegionType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialization swaps a copy for the registered instance, keeping identity-based equals
     * correct.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
