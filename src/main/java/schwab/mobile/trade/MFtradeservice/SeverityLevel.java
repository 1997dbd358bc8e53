/*
 * Severity of a mutual fund trade message, kept as a fixed set of shared constants, each a
 * string-valued instance that registers itself in a static lookup table when it is built. Callers
 * turn text back into a constant with fromValue or fromString. Because equality is by identity,
 * every lookup and every deserialized copy must resolve to the one registered instance.
 */
package schwab.mobile.trade.MFtradeservice;

public class SeverityLevel implements java.io.Serializable {
    private String _value_;
    /**
     * This must stay declared above the constants, because static fields initialize in text order
     * and each constructor call below puts into this map, which would still be null if it came
     * later.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected SeverityLevel(String value) {
        _value_ = value;
        // Registering here is what lets fromValue find every constant; a second instance built
        // with the same text would replace the first in the map.
        _table_.put(_value_,this);
    }

    public static final String _ErrorEntry			= "ErrorEntry";
    public static final String _ErrorVerify			= "ErrorVerify";
    public static final String _Warning				= "Warning";
    public static final String _Important			= "Important";
    public static final String _Informational		= "Informational";

    public static final String _CustomerAcknowledge = "CustomerAcknowledge";
    public static final String _AffirmDet			= "AffirmDet";
    public static final String _EtfProspectus		= "EtfProspectus";

    public static final SeverityLevel ErrorEntry		= new SeverityLevel(_ErrorEntry);
    public static final SeverityLevel ErrorVerify		= new SeverityLevel(_ErrorVerify);
    public static final SeverityLevel Warning			= new SeverityLevel(_Warning);
    public static final SeverityLevel Important			= new SeverityLevel(_Important);
    public static final SeverityLevel Informational		= new SeverityLevel(_Informational);

	public static final SeverityLevel CustomerAcknowledge = new SeverityLevel(_CustomerAcknowledge);
	public static final SeverityLevel AffirmDet = new SeverityLevel(_AffirmDet);
	public static final SeverityLevel EtfProspectus = new SeverityLevel(_EtfProspectus);

    public String getValue() { return _value_;}
    public static SeverityLevel fromValue(String value)
          throws IllegalArgumentException {
        schwab.mobile.trade.MFtradeservice.SeverityLevel enumeration = (schwab.mobile.trade.MFtradeservice.SeverityLevel)
            _table_.get(value);

        // Any text that is not one of the eight registered values ends here with no message,
        // including null or a different case such as "warning".
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static SeverityLevel fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialization creates a fresh object, so it is swapped for the registered constant to keep
     * identity-based equals working.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}

}
