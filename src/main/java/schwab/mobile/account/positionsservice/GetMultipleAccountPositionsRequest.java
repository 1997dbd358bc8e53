package schwab.mobile.account.positionsservice;

/**
 * Request for the positions of multiple brokerage accounts.
 * 
 */
public class GetMultipleAccountPositionsRequest extends schwab.mobile.common.Request implements java.io.Serializable {

    /**
     * the brokerage account IDs
     */
    private java.lang.String[] brkrAcctIds;

    /**
     * This field is to save the value of equal object.
     */
    private Object __equalsCalc = null;

    /**
     * check whether the hashcode has been executed
     */
    private boolean __hashCodeCalc = false;

    /**
     * Constructor of class GetMultipleAccountPositionsRequest.
     * 
     */
    public GetMultipleAccountPositionsRequest() {
        super();
    }

    /**
     * Constructor of class
     * 
     * @param brkrAcctIds
     *            the brokerage account IDs
     */
    public GetMultipleAccountPositionsRequest(java.lang.String[] brkrAcctIds) {
        // The superclass no-argument constructor runs implicitly first. The ID array is kept by
        // reference, not copied.
        this.brkrAcctIds = brkrAcctIds;
    }

    /** Check the two objects equal or not,it rewrites equals methods. */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetMultipleAccountPositionsRequest)) {
            return false;
        }

        GetMultipleAccountPositionsRequest other = (GetMultipleAccountPositionsRequest) obj;
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        // A nested call made during this comparison returns true only for the object already being
        // compared, which ends cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        // Order matters here: ["A","B"] and ["B","A"] are unequal, though both give the same hash.
        // The superclass equals must also agree.
        boolean equal = true
                && super.equals(obj)
                && ((this.brkrAcctIds == null && other.getBrkrAcctIds() == null) || (this.brkrAcctIds != null && java.util.Arrays
                        .equals(this.brkrAcctIds, other.getBrkrAcctIds())));

        __equalsCalc = null;
        return equal;
    }

    /**
     * Accessor method to get the brokerage account IDs.
     * 
     * @return brkrAcctIds
     */
    public java.lang.String[] getBrkrAcctIds() {
        return brkrAcctIds;
    }

    /** Rewrite the method of hashcode. */
    public synchronized int hashCode() {
        // A nested call during this calculation returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the superclass hash rather than 1.
        int code = super.hashCode();

        if (getBrkrAcctIds() != null) {
            // Null elements are skipped, so {"A", null} hashes the same as {"A"}.
            for (int i = 0; i < java.lang.reflect.Array.getLength(getBrkrAcctIds()); i++) {
                Object obj = java.lang.reflect.Array.get(getBrkrAcctIds(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    code += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return code;
    }

    /**
     * set the value of brkrAcctIds
     * 
     * @param brkrAcctIds
     *            the brkrAcctIds to set
     */
    public void setBrkrAcctIds(java.lang.String[] brkrAcctIds) {
        this.brkrAcctIds = brkrAcctIds;
    }
}
