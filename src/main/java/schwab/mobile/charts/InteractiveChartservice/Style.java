/*
 * Holds a fixed set of four chart style names as singleton instances keyed by their string.
 * Callers convert strings with fromValue or fromString and get back one of the four shared
 * objects, and getValue or toString turn them back into the same string.
 */
package schwab.mobile.charts.InteractiveChartservice;

public class Style implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _CloseMountain = "CloseMountain";
    public static final String _CloseLine = "CloseLine";
    public static final String _OHLC = "OHLC";
    public static final String _Candlestick = "Candlestick";
    public static final Style CloseMountain = new Style(_CloseMountain);
    public static final Style CloseLine = new Style(_CloseLine);
    public static final Style OHLC = new Style(_OHLC);
    public static final Style Candlestick = new Style(_Candlestick);
    
    protected Style(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static Style fromValue(String value)
    throws IllegalArgumentException {
        // The match must be exact: "OHLC" returns the OHLC constant, but "ohlc" is not in the
        // table and throws.
        Style enumeration = (Style)_table_.get(value);
        if (enumeration==null) 
        {
        	throw new IllegalArgumentException();
        }
        return enumeration;
    }
    
    public static Style fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    public int hashCode() { return toString().hashCode();}
    
    /**
     * Deserialization would otherwise produce a second object that fails the identity-based
     * equals; resolving through the table returns the canonical constant instead.
     */
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
