/*
 * Carries one brokerage account id as a serializable request for that account's balances, built on
 * the shared Request base. Equality and hashing combine the base class's result with the id, and
 * each is guarded against re-entry so a cyclic object graph cannot recurse forever.
 */
package schwab.mobile.account.brkrbalancesservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetBrkrBalancesRequest extends Request
    implements Serializable
{
    public GetBrkrBalancesRequest() {
    }

    public GetBrkrBalancesRequest(
           java.lang.String brkrAcctId) {
        super(
            );
        this.brkrAcctId = brkrAcctId;
    }


    /**
     * Gets the brkrAcctId value for this GetBrkrBalancesRequest.
     *
     * @return brkrAcctId
     */
    public java.lang.String getBrkrAcctId() {
        return brkrAcctId;
    }


    /**
     * Sets the brkrAcctId value for this GetBrkrBalancesRequest.
     *
     * @param brkrAcctId
     */
    public void setBrkrAcctId(java.lang.String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }

    /**
     * Holds the object being compared while equals runs; a nested call on this instance during
     * that comparison answers by identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetBrkrBalancesRequest)) return false;
        GetBrkrBalancesRequest other = (GetBrkrBalancesRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.brkrAcctId==null && other.getBrkrAcctId()==null) || 
             (this.brkrAcctId!=null &&
              this.brkrAcctId.equals(other.getBrkrAcctId())));
        // Cleared so the next top-level comparison is not cut short by a stale value.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A re-entrant call made while hashing is under way adds 0 rather than looping.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getBrkrAcctId() != null) {
            _hashCode += getBrkrAcctId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private java.lang.String brkrAcctId;


}
