/*
 * Models four overlay indicator names as string-backed singletons. A static table, filled by the
 * constructor, maps each string to its instance, and fromValue, equals and readResolve all depend
 * on that table holding exactly one object per string.
 */
package schwab.mobile.charts.InteractiveChartservice;

public class UpperIndicator implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _SMA = "SMA";
    public static final String _EMA = "EMA";
    public static final String _WMA = "WMA";
    public static final String _BollingerBands = "BollingerBands";
    public static final UpperIndicator SMA = new UpperIndicator(_SMA);
    public static final UpperIndicator EMA = new UpperIndicator(_EMA);
    public static final UpperIndicator WMA = new UpperIndicator(_WMA);
    public static final UpperIndicator BollingerBands = new UpperIndicator(_BollingerBands);
    
    protected UpperIndicator(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static UpperIndicator fromValue(String value)
    throws IllegalArgumentException {
        UpperIndicator enumeration = (UpperIndicator)_table_.get(value);
        // Unknown or null input, such as "sma" or "MACD", has no table entry and ends in an
        // IllegalArgumentException with no message.
        if(enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    
    public static UpperIndicator fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    /**
     * Consistent with identity equals, since equal objects are the same object and therefore share
     * the string hash.
     */
    public int hashCode() { return toString().hashCode();}
    
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
