/*
 * Holds the reply of a positions call that covers several accounts: the error kept by the Reply
 * base class plus one positions entry per account. Equality and hashing add the array contents to
 * the base class result. Guard fields stop either method from recursing forever when the contents
 * lead back to this object.
 */
package com.fenratia.mobile.service.account.domainmodel;

import schwab.mobile.account.positionsservice.GetMultipleAccountPositionsReply1;

public class GetMultipleAccountPositionsReply  extends schwab.mobile.common.Reply
       implements java.io.Serializable { 
    /**
     * Null is allowed, and a null array equals only another null array.
     */
    private GetMultipleAccountPositionsReply1[] positionsReply1s;

    public GetMultipleAccountPositionsReply() {
    }

    /**
     * The array reference is stored as passed, so later changes to it by the caller show through
     * the getter.
     */
    public GetMultipleAccountPositionsReply(
           schwab.mobile.common.Error error,
           GetMultipleAccountPositionsReply1[] positionsReply1s) {
        super(
            error);
        this.positionsReply1s = positionsReply1s;
    }
    public GetMultipleAccountPositionsReply1[] getPositionsReply1S() {
        return positionsReply1s;
    }

    public void setPositionsReply1S(GetMultipleAccountPositionsReply1[] positionsReply1s) {
        this.positionsReply1s = positionsReply1s;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GetMultipleAccountPositionsReply)) return false;
        GetMultipleAccountPositionsReply other = (GetMultipleAccountPositionsReply) obj;
        if (this == obj) return true;
        // Re-entry on this instance during a comparison returns true only for the same object
        // already in progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Order matters here: arrays [p, q] and [q, p] are unequal, because Arrays.equals compares
        // position by position.
        _equals = super.equals(obj) && 
            ((this.positionsReply1s==null && other.getPositionsReply1S()==null) || 
             (this.positionsReply1s!=null &&
              java.util.Arrays.equals(this.positionsReply1s, other.getPositionsReply1S())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returning 0 on re-entry ends a hash cycle.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The sum of element hashes ignores order and skips nulls and nested arrays. For example,
        // two elements hashing to 3 and 4 on top of a base of 10 give 17.
        int _hashCode = super.hashCode();
        if (getPositionsReply1S() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPositionsReply1S());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getPositionsReply1S(), i);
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
