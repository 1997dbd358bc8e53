/*
 * Type-safe enumeration of news category codes, written without the language enum feature. Each
 * public constant is created once at class load and registers itself in a static map keyed by its
 * string value, and string lookups go through that map. Because every legitimate instance is a
 * registered singleton, equality is reference identity. Deserialization swaps any copy back to the
 * registered instance, so identity still holds after a round trip.
 */
package schwab.mobile.news.marketnewsbycatservice;

public class AppCategory implements java.io.Serializable
{
    public static final java.lang.String _SchwabMarketUpdate = "SchwabMarketUpdate";
    public static final java.lang.String _R_All = "R_All";
    public static final java.lang.String _R_Asia = "R_Asia";
    public static final java.lang.String _R_AustraliaNewZealand = "R_AustraliaNewZealand";
    public static final java.lang.String _R_Europe = "R_Europe";
    public static final java.lang.String _R_IndiaPakistan = "R_IndiaPakistan";
    public static final java.lang.String _R_LatinAmerica = "R_LatinAmerica";
    public static final java.lang.String _R_MiddleEast = "R_MiddleEast";
    public static final java.lang.String _S_ConsumerDiscretionary = "S_ConsumerDiscretionary";
    public static final java.lang.String _S_ConsumerStaples = "S_ConsumerStaples";
    public static final java.lang.String _S_Energy = "S_Energy";
    public static final java.lang.String _S_Financial = "S_Financial";
    public static final java.lang.String _S_HealthCare = "S_HealthCare";
    public static final java.lang.String _S_Industrials = "S_Industrials";
    public static final java.lang.String _S_InformationTechnology = "S_InformationTechnology";
    public static final java.lang.String _S_Materials = "S_Materials";
    public static final java.lang.String _S_Telecommunications = "S_Telecommunications";
    public static final java.lang.String _S_Utilities = "S_Utilities";

    // Must be initialized before the instances below register themselves
    private static java.util.HashMap _table_ = new java.util.HashMap();

    /**
     * Static initializers run in textual order, so each constructor call here finds the map
     * already created. Placing these above the map declaration would fail with a
     * NullPointerException during class initialization.
     */
    public static final AppCategory SchwabMarketUpdate = new AppCategory(_SchwabMarketUpdate);
    public static final AppCategory R_All = new AppCategory(_R_All);
    public static final AppCategory R_Asia = new AppCategory(_R_Asia);
    public static final AppCategory R_AustraliaNewZealand = new AppCategory(_R_AustraliaNewZealand);
    public static final AppCategory R_Europe = new AppCategory(_R_Europe);
    public static final AppCategory R_IndiaPakistan = new AppCategory(_R_IndiaPakistan);
    public static final AppCategory R_LatinAmerica = new AppCategory(_R_LatinAmerica);
    public static final AppCategory R_MiddleEast = new AppCategory(_R_MiddleEast);
    public static final AppCategory S_ConsumerDiscretionary = new AppCategory(_S_ConsumerDiscretionary);
    public static final AppCategory S_ConsumerStaples = new AppCategory(_S_ConsumerStaples);
    public static final AppCategory S_Energy = new AppCategory(_S_Energy);
    public static final AppCategory S_Financial = new AppCategory(_S_Financial);
    public static final AppCategory S_HealthCare = new AppCategory(_S_HealthCare);
    public static final AppCategory S_Industrials = new AppCategory(_S_Industrials);
    public static final AppCategory S_InformationTechnology = new AppCategory(_S_InformationTechnology);
    public static final AppCategory S_Materials = new AppCategory(_S_Materials);
    public static final AppCategory S_Telecommunications = new AppCategory(_S_Telecommunications);
    public static final AppCategory S_Utilities = new AppCategory(_S_Utilities);

    public java.lang.String getValue() { return _value_;}

    /**
     * Looks up the registered constant by exact, case-sensitive string. For example, "R_Asia"
     * returns R_Asia, while "r_asia", any unknown value or null finds no entry and throws
     * IllegalArgumentException with no message.
     */
    public static AppCategory fromValue(java.lang.String value)
          throws IllegalArgumentException {
        AppCategory enumeration = (AppCategory)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Same lookup and same failure behavior as fromValue.
     */
    public static AppCategory fromString(java.lang.String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is correct only because instances are the registered constants and
     * readResolve canonicalizes deserialized copies.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * The hash comes from the value string, so it does not depend on which instance is asked and
     * agrees with identity equality.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Called by Java serialization after an object is read. Returning the registered constant
     * discards the freshly read copy. A stream value with no registered match makes fromValue
     * throw IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    // Implementation of enumeration behavior
    private java.lang.String _value_;
    // Prevent external instantiation
    protected AppCategory(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

}
