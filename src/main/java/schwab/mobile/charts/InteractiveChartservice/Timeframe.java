/*
 * Enumerates fifteen period strings, from "1day" through "10yr" plus "ytd", as singleton instances
 * named value1 to value15 in list order. Constructing each constant records it in a class-wide
 * table, and fromValue reads that table to turn an incoming string back into its instance.
 */
package schwab.mobile.charts.InteractiveChartservice;

public class Timeframe implements java.io.Serializable {
    private String _value_;
    /**
     * Must be initialized before the constants below, since each constructor writes into it during
     * class loading.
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
    public static final Timeframe value1 = new Timeframe(_value1);
    public static final Timeframe value2 = new Timeframe(_value2);
    public static final Timeframe value3 = new Timeframe(_value3);
    public static final Timeframe value4 = new Timeframe(_value4);
    public static final Timeframe value5 = new Timeframe(_value5);
    public static final Timeframe value6 = new Timeframe(_value6);
    public static final Timeframe value7 = new Timeframe(_value7);
    public static final Timeframe value8 = new Timeframe(_value8);
    public static final Timeframe value9 = new Timeframe(_value9);
    public static final Timeframe value10 = new Timeframe(_value10);
    public static final Timeframe value11 = new Timeframe(_value11);
    public static final Timeframe value12 = new Timeframe(_value12);
    public static final Timeframe value13 = new Timeframe(_value13);
    public static final Timeframe value14 = new Timeframe(_value14);
    public static final Timeframe value15 = new Timeframe(_value15);
    
    /**
     * Protected, so beyond the fifteen constants only subclasses or same-package code can add
     * entries; a new instance with a string already in use replaces the earlier table entry.
     */
    protected Timeframe(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static Timeframe fromValue(String value)
    throws IllegalArgumentException {
        // For example, "3mo" returns value6, while "3 months" or null has no entry and throws.
        Timeframe enumeration = (Timeframe)_table_.get(value);
        if (enumeration==null)
        {
        	throw new IllegalArgumentException();
        }
        return enumeration;
    }
    
    public static Timeframe fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    /**
     * Identity comparison is enough because fromValue and readResolve only ever hand out the
     * registered instances.
     */
    public boolean equals(Object obj) {return (obj == this);}
    
    public int hashCode() { return toString().hashCode();}
    
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
