/*
 * Holds an error string and net and gross expense ratio strings as a serializable bean whose
 * equality is based on these values. Both equals and hashCode read all three fields, so two
 * instances with the same strings, nulls included, compare equal and hash alike. Both methods are
 * synchronized and use the per-instance guard fields, so a nested call on the same object returns
 * early instead of starting the comparison again.
 */
package com.nortazo.schemas.mutualfunds.performance;

import java.io.Serializable;

public class Expenses implements Serializable {
    private String error;
    private String netExpenseRatio;
    private String grossExpenseRatio;

    // Re-entrancy guards for equals/hashCode on cyclic object graphs
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public Expenses() {
    }

    public Expenses(String error, String netExpenseRatio, String grossExpenseRatio) {
        this.error = error;
        this.netExpenseRatio = netExpenseRatio;
        this.grossExpenseRatio = grossExpenseRatio;
    }

    /**
     * A null argument fails the instanceof test and returns false. A field matches when both sides
     * are null or when String.equals holds, so the text "0.5" and the text "0.50" differ. While a
     * comparison runs, __equalsCalc holds the argument, and a nested call on this object only
     * reports whether it was given that same argument.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Expenses)) return false;
        Expenses other = (Expenses) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
                ((this.error == null && other.getError() == null) ||
                        (this.error != null &&
                                this.error.equals(other.getError()))) &&
                ((this.netExpenseRatio == null && other.getNetExpenseRatio() == null) ||
                        (this.netExpenseRatio != null &&
                                this.netExpenseRatio.equals(other.getNetExpenseRatio()))) &&
                ((this.grossExpenseRatio == null && other.getGrossExpenseRatio() == null) ||
                        (this.grossExpenseRatio != null &&
                                this.grossExpenseRatio.equals(other.getGrossExpenseRatio())));
        __equalsCalc = null;
        return _equals;
    }

    public String getError() {
        return error;
    }

    public String getGrossExpenseRatio() {
        return grossExpenseRatio;
    }

    public String getNetExpenseRatio() {
        return netExpenseRatio;
    }

    /**
     * Starts at 1 and adds each non-null field's hash with wrapping int addition, so all-null
     * gives 1 and an error of "a" alone gives 1 + 97 = 98. The hash follows the setters, so an
     * instance must not be mutated while it sits in a hash-based collection.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getError() != null) {
            _hashCode += getError().hashCode();
        }
        if (getNetExpenseRatio() != null) {
            _hashCode += getNetExpenseRatio().hashCode();
        }
        if (getGrossExpenseRatio() != null) {
            _hashCode += getGrossExpenseRatio().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGrossExpenseRatio(String grossExpenseRatio) {
        this.grossExpenseRatio = grossExpenseRatio;
    }

    public void setNetExpenseRatio(String netExpenseRatio) {
        this.netExpenseRatio = netExpenseRatio;
    }
}
