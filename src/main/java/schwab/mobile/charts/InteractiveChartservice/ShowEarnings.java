/*
 * A two-value string enumeration following the same y/n flag pattern: the constants are created
 * once at class load and each is registered by its string, so lookups, equality and
 * deserialization all resolve to those same two objects.
 */
package schwab.mobile.charts.InteractiveChartservice;

public class ShowEarnings implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _y = "y";
    public static final String _n = "n";
    public static final ShowEarnings y = new ShowEarnings(_y);
    public static final ShowEarnings n = new ShowEarnings(_n);
    
    protected ShowEarnings(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static ShowEarnings fromValue(String value)
    throws IllegalArgumentException {
        // Lookup is exact and case-sensitive: "y" yields y, while "Y" or null find nothing and
        // raise IllegalArgumentException.
        ShowEarnings enumeration = (ShowEarnings)_table_.get(value);
        if (enumeration==null)
        {
        	throw new IllegalArgumentException();
        }
        return enumeration;
    }
    
    public static ShowEarnings fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    /**
     * Hashes the wrapped string, so y hashes to 121 and n to 110.
     */
    public int hashCode() { return toString().hashCode();}
    
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
