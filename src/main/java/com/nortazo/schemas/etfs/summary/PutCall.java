/*
 * Holds the 30-day put/call figure, kept as a string, alongside an error string. equals and
 * hashCode use both fields with null-safe comparison. Like the other summary parts, they are
 * guarded against nested calls on the same instance.
 */
package com.nortazo.schemas.etfs.summary;

import java.io.Serializable;

public class PutCall implements Serializable {
    private String error;
    private String putCallRatio30Day;
    // Guards against endless recursion in equals/hashCode on cyclic object graphs.
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public PutCall() {
    }

    /**
     * Both values are stored as given, and either may be null.
     */
    public PutCall(String error, String putCallRatio30Day) {
        this.error = error;
        this.putCallRatio30Day = putCallRatio30Day;
    }

    /**
     * Matches another PutCall only when error and putCallRatio30Day are each equal as text or both
     * null, so "0.8" and "0.80" differ.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PutCall)) {
            return false;
        }
        PutCall other = (PutCall) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A nested call during this instance's comparison answers true only for the same other
        // object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = ((this.error == null && other.getError() == null) ||
                (this.error != null &&
                        this.error.equals(other.getError()))) &&
                ((this.putCallRatio30Day == null && other.getPutCallRatio30Day() == null) ||
                        (this.putCallRatio30Day != null &&
                                this.putCallRatio30Day.equals(other.getPutCallRatio30Day())));
        __equalsCalc = null;
        return _equals;
    }

    public String getError() {
        return error;
    }

    public String getPutCallRatio30Day() {
        return putCallRatio30Day;
    }

    /**
     * Starts at 1 and adds each non-null field's String hash. With both fields null the result is
     * 1, and with only error set to "a" it is 1 + 97 = 98.
     */
    public synchronized int hashCode() {
        // Returns 0 for a nested call on this instance while its own hash is in progress.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getError() != null) {
            _hashCode += getError().hashCode();
        }
        if (getPutCallRatio30Day() != null) {
            _hashCode += getPutCallRatio30Day().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPutCallRatio30Day(String putCallRatio30Day) {
        this.putCallRatio30Day = putCallRatio30Day;
    }
}
