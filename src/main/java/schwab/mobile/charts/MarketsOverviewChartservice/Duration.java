/*
 * Defines the same fifteen period strings in a separate class, so its instances come from its own
 * table and are never equal to a same-text constant of another class. Each constant registers
 * itself under its string at class load. fromValue looks the string up, and readResolve routes
 * deserialized objects through that same lookup.
 */
package schwab.mobile.charts.MarketsOverviewChartservice;

public class Duration implements java.io.Serializable {
    private String _value_;
    /**
     * Placed ahead of the constants because their constructors put into it while static fields are
     * initialized in declaration order.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _value1 = "1day";
    public static final String _value2 = "3days";
    public static final String _value3 = "5days";
    public static final String _value4 = "10days";
    public static final String _value5 = "1mo";
    public static final String _value6 = "3mo";
    public static final String _value7 = "6mo";
    public static final String _value8 = "9mo";
    public static final String _value9 = "1yr";
    public static final String _value10 = "2yr";
    public static final String _value11 = "3yr";
    public static final String _value12 = "4yr";
    public static final String _value13 = "5yr";
    public static final String _value14 = "10yr";
    public static final String _value15 = "ytd";
    public static final Duration value1 = new Duration(_value1);
    public static final Duration value2 = new Duration(_value2);
    public static final Duration value3 = new Duration(_value3);
    public static final Duration value4 = new Duration(_value4);
    public static final Duration value5 = new Duration(_value5);
    public static final Duration value6 = new Duration(_value6);
    public static final Duration value7 = new Duration(_value7);
    public static final Duration value8 = new Duration(_value8);
    public static final Duration value9 = new Duration(_value9);
    public static final Duration value10 = new Duration(_value10);
    public static final Duration value11 = new Duration(_value11);
    public static final Duration value12 = new Duration(_value12);
    public static final Duration value13 = new Duration(_value13);
    public static final Duration value14 = new Duration(_value14);
    public static final Duration value15 = new Duration(_value15);
    
    protected Duration(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static Duration fromValue(String value)
    throws IllegalArgumentException {
        Duration enumeration = (Duration)_table_.get(value);
        // "ytd" returns value15 and "1yr" returns value9; anything else, including null or a
        // different case such as "1YR", throws IllegalArgumentException.
        if(enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    
    public static Duration fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    /**
     * Identity comparison works only while every instance in circulation comes from the table,
     * which readResolve below ensures for serialized copies.
     */
    public boolean equals(Object obj) {return (obj == this);}
    
    public int hashCode() { return toString().hashCode();}
    
    /**
     * Without this, reading a serialized Duration would create a fresh object that equals none of
     * the constants.
     */
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
