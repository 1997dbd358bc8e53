/*
 * Holds the reply of a multi-account brokerage balances call: the error kept by the Reply base
 * class plus an array of per-account balance entries. Equality and hashing combine the base class
 * result with the array contents. Each method keeps a per-instance guard field, so a comparison or
 * hash that loops back to this object through its contents stops instead of recursing.
 */
package com.fenratia.mobile.service.account.domainmodel;

public class GetBrkrMultiAcctBalancesReply  extends schwab.mobile.common.Reply
       implements java.io.Serializable { 
    /**
     * May be null, and equals treats null as a state distinct from an empty array.
     */
    private schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesReply1[] brkrBalancesReply1s;

    public GetBrkrMultiAcctBalancesReply() {
    }

    /**
     * Hands the error to the base reply and keeps the caller's array reference itself, not a copy.
     */
    public GetBrkrMultiAcctBalancesReply(
           schwab.mobile.common.Error error,
           schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesReply1[] brkrBalancesReply1s) {
        super(
            error);
        this.brkrBalancesReply1s = brkrBalancesReply1s;
    }
    public schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesReply1[] getBrkrBalancesReply1S() {
        return brkrBalancesReply1s;
    }

    public void setBrkrBalancesReply1S(schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesReply1[] brkrBalancesReply1s) {
        this.brkrBalancesReply1s = brkrBalancesReply1s;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetBrkrMultiAcctBalancesReply)) return false;
        GetBrkrMultiAcctBalancesReply other = (GetBrkrMultiAcctBalancesReply) obj;
        if (this == obj) return true;
        // A nested call made while this comparison is running answers true only for the object
        // already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // If both arrays are null they count as equal. Otherwise Arrays.equals compares length and
        // then elements in order, so [a, b] and [b, a] differ.
        _equals = super.equals(obj) && 
            ((this.brkrBalancesReply1s==null && other.getBrkrBalancesReply1S()==null) || 
             (this.brkrBalancesReply1s!=null &&
              java.util.Arrays.equals(this.brkrBalancesReply1s, other.getBrkrBalancesReply1S())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entry during this same computation returns 0 to break a cycle.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Element hashes are summed, so [a, b] and [b, a] hash alike, which stays consistent with
        // equals. Null and nested-array elements add nothing, and the sum wraps on int overflow.
        int _hashCode = super.hashCode();
        if (getBrkrBalancesReply1S() != null) {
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

}
