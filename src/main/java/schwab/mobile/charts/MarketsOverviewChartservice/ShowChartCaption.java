/*
 * Represents the caption on/off flag as one of two registered singletons, y or n. String lookup,
 * equality, hashing and deserialization all go through the single table that the constructor
 * fills.
 */
package schwab.mobile.charts.MarketsOverviewChartservice;

public class ShowChartCaption implements java.io.Serializable {
    private String _value_;
    /**
     * Must stay above the constants, because their constructors write into it during static
     * initialization.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _y = "y";
    public static final String _n = "n";
    public static final ShowChartCaption y = new ShowChartCaption(_y);
    public static final ShowChartCaption n = new ShowChartCaption(_n);
    
    protected ShowChartCaption(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static ShowChartCaption fromValue(String value)
    throws IllegalArgumentException {
        ShowChartCaption enumeration = (ShowChartCaption)_table_.get(value);
        if(enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    
    public static ShowChartCaption fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    public int hashCode() { return toString().hashCode();}
    
    /**
     * Returns the registered constant with the same string, which keeps identity-based equals
     * valid for deserialized objects.
     */
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}
}
