/*
 * A two-flag enumeration whose constants, y and n, are each created once at class load and
 * registered under their string. This lets fromValue resolve wire text back to the shared
 * instance, and lets readResolve do the same after deserialization.
 */
package schwab.mobile.charts.MarketsOverviewChartservice;

public class LandscapeMode implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _y = "y";
    public static final String _n = "n";
    public static final LandscapeMode y = new LandscapeMode(_y);
    public static final LandscapeMode n = new LandscapeMode(_n);
    
    protected LandscapeMode(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static LandscapeMode fromValue(String value)
    throws IllegalArgumentException {
        LandscapeMode enumeration = (LandscapeMode)_table_.get(value);
        // Only the exact strings "y" and "n" resolve; any other input, null included, throws
        // IllegalArgumentException.
        if(enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    
    public static LandscapeMode fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    /**
     * Yields 121 for y and 110 for n.
     */
    public int hashCode() { return toString().hashCode();}
    
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
