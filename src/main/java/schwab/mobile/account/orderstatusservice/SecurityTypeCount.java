package schwab.mobile.account.orderstatusservice;

/**
 * Pairs a security type filter with its order count. The count is kept as a string and is never
 * parsed here.
 */
public class SecurityTypeCount  implements java.io.Serializable {

    /**
     * The Filter Securities type
     */
    private SecurityTypeFilter securityType;

    /**
     * the Order count
     */
    private java.lang.String orderCount;

    /** This field is to save the value of equal object. */
    private Object __equalsCalc = null;

    /** This field is to calculate the value of hashcode. */
    private boolean __hashCodeCalc = false;

    /**
     * Constructor of class SecurityTypeCount.
     * 
     */
    public SecurityTypeCount() {
        super();
    }

    /**
     * Constructor of class SecurityTypeCount.
     * 
     */
    public SecurityTypeCount(
            schwab.mobile.account.orderstatusservice.SecurityTypeFilter securityType,
            java.lang.String orderCount) {
           this.securityType = securityType;
           this.orderCount = orderCount;
    }


    /**
     * @see java.lang.Object#equals(Object).
     * 
     */
    public synchronized boolean equals(Object obj) {
        // instanceof also rejects null, and the cast below depends on this check.
        if (!(obj instanceof SecurityTypeCount)) {
            return false;
        }
        SecurityTypeCount other = (SecurityTypeCount) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A nested call made during this comparison returns true only for the object already being
        // compared, so cyclic references stop instead of recursing forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && ((this.securityType == null && other.getSecurityType() == null)
                || (this.securityType != null && this.securityType.equals(other.getSecurityType())))
                && ((this.orderCount == null && other.getOrderCount() == null)
                || (this.orderCount != null && this.orderCount.equals(other.getOrderCount())));

        __equalsCalc = null;
        return _equals;
    }

    /**
     * @see java.lang.Object#hashCode().
     * 
     */
    public synchronized int hashCode() {
        // A nested call during this calculation returns 0, so a cycle cannot recurse endlessly.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash. With both fields null the result is 1.
        // Overflow wraps silently.
        int _hashCode = 1;
        if (getSecurityType() != null) {
            _hashCode += getSecurityType().hashCode();
        }
        if (getOrderCount() != null) {
            _hashCode += getOrderCount().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Get the value of orderCount.
     */
    public java.lang.String getOrderCount() {
        return orderCount;
    }

    /**
     * Get the value of securityType.
     */
    public schwab.mobile.account.orderstatusservice.SecurityTypeFilter getSecurityType() {
        return securityType;
    }

    /**
     * Set the value to orderCount.
     */
    public void setOrderCount(java.lang.String orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Set the value to securityType.
     */
    public void setSecurityType(schwab.mobile.account.orderstatusservice.SecurityTypeFilter securityType) {
        this.securityType = securityType;
    }


}
