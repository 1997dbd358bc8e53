/*
 * Provides a closed set of two string-backed constants, y and n, that behave like an enum. Each
 * instance registers itself in a shared lookup table when it is constructed. fromValue maps wire
 * strings back to the registered instance, and readResolve keeps deserialized copies identical to
 * those constants.
 */
package schwab.mobile.charts.InteractiveChartservice;

public class ShowDividends implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants so it exists when their constructors run; moving it below them
     * would make the first put fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    public static final String _y = "y";
    public static final String _n = "n";
    public static final ShowDividends y = new ShowDividends(_y);
    public static final ShowDividends n = new ShowDividends(_n);
    
    protected ShowDividends(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }
    
    public String getValue() { return _value_;}
    
    public static ShowDividends fromValue(String value)
    throws IllegalArgumentException {
        ShowDividends enumeration = (ShowDividends)_table_.get(value);
        if (enumeration==null)
        {
        	throw new IllegalArgumentException();
        }
        return enumeration;
    }
    
    public static ShowDividends fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    
    public boolean equals(Object obj) {return (obj == this);}
    
    public int hashCode() { return toString().hashCode();}
    
    public java.lang.Object readResolve()
    throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    public String toString() { return _value_;}

}
