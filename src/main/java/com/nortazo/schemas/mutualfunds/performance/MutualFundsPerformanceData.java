/*
 * Pairs one Performance with one Expenses in a serializable container, and builds its equality and
 * hash only from those two children. equals calls each child's own synchronized equals, which
 * takes this object's lock first and then each child's lock in turn. hashCode adds the children's
 * hashes, so a change made through a child's setter also changes the parent's hash even though the
 * parent itself was not touched.
 */
package com.nortazo.schemas.mutualfunds.performance;

import java.io.Serializable;

public class MutualFundsPerformanceData implements Serializable {
    private com.nortazo.schemas.mutualfunds.performance.Performance performance;
    private com.nortazo.schemas.mutualfunds.performance.Expenses expenses;
    // Re-entrancy guards for equals/hashCode on cyclic object graphs
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public MutualFundsPerformanceData() {
    }

    public MutualFundsPerformanceData(
            com.nortazo.schemas.mutualfunds.performance.Performance performance,
            com.nortazo.schemas.mutualfunds.performance.Expenses expenses) {
        this.performance = performance;
        this.expenses = expenses;
    }

    /**
     * A child matches when it is null on both sides or when its own equals holds, and a child that
     * is null on only one side fails. The && chain skips the Expenses comparison once the
     * Performance comparison fails.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MutualFundsPerformanceData)) return false;
        MutualFundsPerformanceData other = (MutualFundsPerformanceData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
                ((this.performance == null && other.getPerformance() == null) ||
                        (this.performance != null &&
                                this.performance.equals(other.getPerformance()))) &&
                ((this.expenses == null && other.getExpenses() == null) ||
                        (this.expenses != null &&
                                this.expenses.equals(other.getExpenses())));
        __equalsCalc = null;
        return _equals;
    }

    public com.nortazo.schemas.mutualfunds.performance.Expenses getExpenses() {
        return expenses;
    }

    public com.nortazo.schemas.mutualfunds.performance.Performance getPerformance() {
        return performance;
    }

    /**
     * Starts at 1 and adds the hash of each non-null child. With no children the result is 1, and
     * with only an Expenses whose three fields are null it is 1 + 1 = 2.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getPerformance() != null) {
            _hashCode += getPerformance().hashCode();
        }
        if (getExpenses() != null) {
            _hashCode += getExpenses().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Stores the given reference, so later changes made through that Expenses object show up in
     * this container's equals and hashCode.
     */
    public void setExpenses(com.nortazo.schemas.mutualfunds.performance.Expenses expenses) {
        this.expenses = expenses;
    }

    public void setPerformance(com.nortazo.schemas.mutualfunds.performance.Performance performance) {
        this.performance = performance;
    }
}
