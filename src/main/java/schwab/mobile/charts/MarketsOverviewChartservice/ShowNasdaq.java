/*
 * A two-value flag type whose y and n constants are built at class load and entered by string in a
 * private static table. This lets fromValue, fromString and readResolve all return one of those
 * two shared objects.
 */
package schwab.mobile.charts.MarketsOverviewChartservice;

public class ShowNasdaq implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _y = "y";
    public static final String _n = "n";
    public static final ShowNasdaq y = new ShowNasdaq(_y);
    public static final ShowNasdaq n = new ShowNasdaq(_n);
    
    protected ShowNasdaq(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static ShowNasdaq fromValue(String value)
    throws IllegalArgumentException {
        // Null or unknown strings find no entry and cause IllegalArgumentException rather than a
        // null result.
        ShowNasdaq enumeration = (ShowNasdaq)_table_.get(value);
        if(enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    
    public static ShowNasdaq fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    /**
     * Consistent with identity equals; y gives 121 and n gives 110.
     */
    public int hashCode() { return toString().hashCode();}
    
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
