package schwab.mobile.account.orderstatusservice;

/**
 * Enumeration of security type filters. Each value has one registered instance, so identity is
 * enough for equality.
 */
public class SecurityTypeFilter      implements java.io.Serializable {

    /** A table for all filter security types. */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    public static final java.lang.String _StocksAndEtfs = "StocksAndEtfs";

    public static final schwab.mobile.account.orderstatusservice.SecurityTypeFilter StocksAndEtfs =
                        new schwab.mobile.account.orderstatusservice.SecurityTypeFilter(_StocksAndEtfs);

    public static final java.lang.String _Options = "Options";

    public static final schwab.mobile.account.orderstatusservice.SecurityTypeFilter Options =
                         new schwab.mobile.account.orderstatusservice.SecurityTypeFilter(_Options);

    public static final java.lang.String _MutualFunds = "MutualFunds";

    public static final schwab.mobile.account.orderstatusservice.SecurityTypeFilter MutualFunds =
                         new schwab.mobile.account.orderstatusservice.SecurityTypeFilter(_MutualFunds);

    public static final java.lang.String _FixedIncome = "FixedIncome";

    public static final schwab.mobile.account.orderstatusservice.SecurityTypeFilter FixedIncome =
                         new schwab.mobile.account.orderstatusservice.SecurityTypeFilter(_FixedIncome);

    public static final java.lang.String _AllSecurities = "AllSecurities";

    public static final schwab.mobile.account.orderstatusservice.SecurityTypeFilter AllSecurities =
                         new schwab.mobile.account.orderstatusservice.SecurityTypeFilter(_AllSecurities);
    //Object value
    private String _value_;

    /**
     * This is the construction of class SecurityTypeFilter; it registers the
     * new instance in the table under its value.
     * 
     */
    protected SecurityTypeFilter(String value) {
        _value_ = value;
        // A later instance built with the same value replaces the earlier one in the table.
        _table_.put(_value_,this);
    }

    /**
     * fromString(String) gets the SecurityTypeFilter for the given value.
     * 
     */
    public static SecurityTypeFilter fromString(String value) throws java.lang.IllegalArgumentException
    {
        return fromValue(value);
    }

    /**
     * Overriding the method of Object.
     * 
     */
    public boolean equals(Object obj) {
        // Identity comparison. It holds only while each value has a single instance, which
        // readResolve keeps true after deserialization.
        return (obj == this);
    }

    /**
     * This method is to get the value of each security type.
     * 
     */
    public String getValue() {
        return _value_;
    }

    /**
     * @see java.lang.Object#hashCode().
     * 
     */
    public int hashCode() {
        // Uses the hash of the value string, so the same instance always gives the same hash.
        return toString().hashCode();
    }

    /**
     * This method is to read back the value of security type into an instance
     * of each security type.
     * 
     */
    public Object readResolve() throws java.io.ObjectStreamException {
        // Deserialization makes a fresh object. Returning the registered instance keeps identity
        // equality working, and an unregistered value throws IllegalArgumentException.
        return fromValue(_value_);
    }

    /**
     * fromValue() gets the SecurityTypeFilter for the given value.
     * 
     * @param value
     *            The value of the SecurityTypeFilter such as
     *            "StocksAndEtfs".
     * @return the SecurityTypeFilter with this value
     * @throws java.lang.IllegalArgumentException
     *             is thrown if no SecurityTypeFilter has this value.
     * 
     */
    public static SecurityTypeFilter fromValue(String value)
            throws java.lang.IllegalArgumentException {
        // The lookup is exact and case-sensitive: "options" is not found. Unknown values and null
        // both throw IllegalArgumentException with no message.
        SecurityTypeFilter enumeration = (SecurityTypeFilter) _table_.get(value);

        if (enumeration==null) {
          throw new java.lang.IllegalArgumentException();
        }

        return enumeration;
    }

    /**
     * This method returns the value of the security type.
     * 
     */
    public String toString() {
        return _value_;
    }

}
