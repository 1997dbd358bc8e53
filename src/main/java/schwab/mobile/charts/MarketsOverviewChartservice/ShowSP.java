/*
 * Closed set of two string-backed constants, y and n, looked up by text through a shared static
 * table and compared by identity.
 */
package schwab.mobile.charts.MarketsOverviewChartservice;

public class ShowSP implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before y and n because static fields initialise in order and each constructor
     * registers itself here; a null table would throw.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _y = "y";
    public static final String _n = "n";
    public static final ShowSP y = new ShowSP(_y);
    public static final ShowSP n = new ShowSP(_n);
    
    protected ShowSP(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public static ShowSP fromValue(String value)
    throws IllegalArgumentException {
        ShowSP enumeration = (ShowSP)_table_.get(value);
        if(enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    
    public static ShowSP fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    public int hashCode() { return toString().hashCode();}
    
    /**
     * Swaps a deserialized copy for the registered constant so identity equality holds.
     */
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
