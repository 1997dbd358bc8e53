/*
 * Bundles per-account balance results into one reply: an array of account-id and result pairs,
 * next to the error held by the shared Reply base. Equality and hashing cover the base fields plus
 * the array contents, each protected by a per-instance flag that makes re-entrant calls return
 * early.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

public class GetBrkrMultiAcctBalancesReply extends Reply
    implements Serializable
{
    public GetBrkrMultiAcctBalancesReply() {
    }

    public GetBrkrMultiAcctBalancesReply(
           schwab.mobile.common.Error error,
           GetBrkrMultiAcctBalancesReply1[] brkrBalancesReply1S) {
        super(
            error);
        this.brkrBalancesReply1S = brkrBalancesReply1S;
    }


    /**
     * Gets the brkrBalancesReply1S value for this GetBrkrMultiAcctBalancesReply.
     *
     * @return brkrBalancesReply1S
     */
    public GetBrkrMultiAcctBalancesReply1[] getBrkrBalancesReply1S() {
        return brkrBalancesReply1S;
    }


    /**
     * Sets the brkrBalancesReply1S value for this GetBrkrMultiAcctBalancesReply.
     *
     * @param brkrBalancesReply1S
     */
    public void setBrkrBalancesReply1S(GetBrkrMultiAcctBalancesReply1[] brkrBalancesReply1S) {
        this.brkrBalancesReply1S = brkrBalancesReply1S;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetBrkrMultiAcctBalancesReply)) return false;
        GetBrkrMultiAcctBalancesReply other = (GetBrkrMultiAcctBalancesReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null array equals only another null array. A non-null array must match element by
        // element and in order through Arrays.equals, so an empty array and null are unequal.
        _equals = super.equals(obj) && 
            ((this.brkrBalancesReply1S==null && other.getBrkrBalancesReply1S()==null) || 
             (this.brkrBalancesReply1S!=null &&
              java.util.Arrays.equals(this.brkrBalancesReply1S, other.getBrkrBalancesReply1S())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getBrkrBalancesReply1S() != null) {
            // Element hashes are summed, so order does not change the result; two arrays with the
            // same entries in different orders hash alike but are unequal, which the equals
            // contract allows. Null entries add nothing.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getBrkrBalancesReply1S());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getBrkrBalancesReply1S(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private GetBrkrMultiAcctBalancesReply1[] brkrBalancesReply1S;


}
