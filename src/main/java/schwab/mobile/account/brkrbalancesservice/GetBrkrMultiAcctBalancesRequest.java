/*
 * Asks for the balances of several brokerage accounts at once by carrying an array of account ids
 * on top of the shared Request base. Equality needs the base to match and the id arrays to match
 * in order; hashing adds each id's hash to the base hash.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetBrkrMultiAcctBalancesRequest extends Request
    implements Serializable
{
    public GetBrkrMultiAcctBalancesRequest() {
    }

    public GetBrkrMultiAcctBalancesRequest(
           java.lang.String[] brkrAcctIds) {
        super(
            );
        // The array reference is stored as given, not copied, so later changes to the caller's
        // array show up in this request.
        this.brkrAcctIds = brkrAcctIds;
    }


    /**
     * Gets the brkrAcctIds value for this GetBrkrMultiAcctBalancesRequest.
     *
     * @return brkrAcctIds
     */
    public java.lang.String[] getBrkrAcctIds() {
        return brkrAcctIds;
    }


    /**
     * Sets the brkrAcctIds value for this GetBrkrMultiAcctBalancesRequest.
     *
     * @param brkrAcctIds
     */
    public void setBrkrAcctIds(java.lang.String[] brkrAcctIds) {
        this.brkrAcctIds = brkrAcctIds;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetBrkrMultiAcctBalancesRequest)) return false;
        GetBrkrMultiAcctBalancesRequest other = (GetBrkrMultiAcctBalancesRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null id list equals only another null list; an empty array and null differ even though
        // both hash the same.
        _equals = super.equals(obj) && 
            ((this.brkrAcctIds==null && other.getBrkrAcctIds()==null) || 
             (this.brkrAcctIds!=null &&
              java.util.Arrays.equals(this.brkrAcctIds, other.getBrkrAcctIds())));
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
        if (getBrkrAcctIds() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getBrkrAcctIds());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getBrkrAcctIds(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    // For example, ids {"a","b"} add 97 + 98 = 195 to the base hash, and {"b","a"}
                    // add the same 195, yet the two requests are unequal because Arrays.equals
                    // checks order. Null ids are skipped.
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private java.lang.String[] brkrAcctIds;


}
