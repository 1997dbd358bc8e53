/*
 * Joins an expenses section and a performance section under one serializable root with its own
 * error string and request timestamp. Sections are held as the instances passed in, so edits made
 * to them after setting are seen through this root. Either section may be null.
 */
package com.nortazo.schemas.v2.mutualfunds.performance;

public class PerformanceOutputRoot implements java.io.Serializable {
    private java.lang.String error;

    private com.nortazo.schemas.v2.mutualfunds.performance.ExpensesOutput expensesOutput;

    private com.nortazo.schemas.v2.mutualfunds.performance.PerformanceOutput performanceOutput;

    /**
     * setRequestTimestamp keeps the caller's Date object rather than a copy, so later changes to
     * that object show here.
     */
    private java.util.Date requestTimestamp;

    public java.lang.String getError() {
        return error;
    }

    public com.nortazo.schemas.v2.mutualfunds.performance.ExpensesOutput getExpensesOutput() {
        return expensesOutput;
    }

    public com.nortazo.schemas.v2.mutualfunds.performance.PerformanceOutput getPerformanceOutput() {
        return performanceOutput;
    }

    public java.util.Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public void setError(java.lang.String error) {
        this.error = error;
    }

    public void setExpensesOutput(
            com.nortazo.schemas.v2.mutualfunds.performance.ExpensesOutput expensesOutput) {
        this.expensesOutput = expensesOutput;
    }

    public void setPerformanceOutput(
            com.nortazo.schemas.v2.mutualfunds.performance.PerformanceOutput performanceOutput) {
        this.performanceOutput = performanceOutput;
    }

    public void setRequestTimestamp(java.util.Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }
}
