/*
 * Holds a reply that carries one result per account alongside the error inherited from Reply.
 * equals and hashCode combine the superclass result with element-by-element handling of the array,
 * and each uses a per-instance flag so that a call re-entering the same object during the
 * comparison or hashing returns at once instead of recursing without end.
 */
package schwab.mobile.account.positionsservice;

/**
 * The reply holding the positions of multiple accounts.
 */
public class GetMultipleAccountPositionsReply extends schwab.mobile.common.Reply implements java.io.Serializable {

    /** The reply result */
    private GetMultipleAccountPositionsReply1[] positionsReply1S;

    /** This field is to save the value of equal object. */
    private Object __equalsCalc = null;

    /**
     * This field is to save the value for hashcode checkup for this object.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Constructor of class GetMultipleAccountPositionsReply.
     * 
     */
    public GetMultipleAccountPositionsReply() {
        super();
    }

    /**
     * Constructor of class GetMultipleAccountPositionsReply.
     */
    public GetMultipleAccountPositionsReply(schwab.mobile.common.Error error,
            schwab.mobile.account.positionsservice.GetMultipleAccountPositionsReply1[] positionsReply1S) {
        // Hands the error to Reply, so the inherited equals and hashCode take it into account.
        super(error);
        this.positionsReply1S = positionsReply1S;
    }

    /**
     * @see java.lang.Object#equals(Object).
     * 
     */
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here, before the cast.
        if (!(obj instanceof GetMultipleAccountPositionsReply))
            return false;

        GetMultipleAccountPositionsReply other = (GetMultipleAccountPositionsReply) obj;

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // While a comparison runs, __equalsCalc holds the object being compared, and a nested call
        // on this object answers by identity alone.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;

        // Two null arrays count as equal, and null against non-null does not; Arrays.equals
        // compares length, then each pair of elements in order with their equals.
        boolean equal = true
                && (super.equals(obj))
                && (this.positionsReply1S == null && other.getPositionsReply1S() == null || (this.positionsReply1S != null && java.util.Arrays
                        .equals(this.positionsReply1S, other.getPositionsReply1S())));

        // Cleared so that the next call compares in full.
        __equalsCalc = null;
        return equal;
    }

    /**
     * Get the value of positionsReply1S.
     */
    public schwab.mobile.account.positionsservice.GetMultipleAccountPositionsReply1[] getPositionsReply1S() {
        return positionsReply1S;
    }

    /**
     * @see java.lang.Object#hashCode().
     * 
     */
    public synchronized int hashCode() {
        // A re-entrant call adds 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;

        int code = super.hashCode();

        if (getPositionsReply1S() != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(getPositionsReply1S()); i++) {

                Object obj = java.lang.reflect.Array.get(getPositionsReply1S(), i);

                // Null elements and nested arrays are skipped, and the rest are summed regardless
                // of order; for example, element hashes 3 and 5 add 8 to the base, with int
                // overflow wrapping.
                if (obj != null && !obj.getClass().isArray()) {
                    code += obj.hashCode();
                }

            }
        }
        __hashCodeCalc = false;
        return code;
    }

    /**
     * Set the value to positionsReply1S.
     */
    public void setPositionsReply1S(
            schwab.mobile.account.positionsservice.GetMultipleAccountPositionsReply1[] positionsReply1S) {
        this.positionsReply1S = positionsReply1S;
    }
}
