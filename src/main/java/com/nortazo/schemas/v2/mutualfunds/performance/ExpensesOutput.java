/*
 * Holds a fund's gross and net expense ratios, an error string and a status code and message, all
 * as text. Each setter stores its argument unchanged and each getter returns it, giving null until
 * set. No parsing or range check is applied, so a ratio reads back exactly as written.
 */
package com.nortazo.schemas.v2.mutualfunds.performance;

public class ExpensesOutput implements java.io.Serializable {
    private java.lang.String error;

    /**
     * The ratio is text, not a number, so parse it before comparing or computing with it.
     */
    private java.lang.String grossExpenseRatio;

    private java.lang.String netExpenseRatio;

    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    public java.lang.String getError() {
        return error;
    }

    public java.lang.String getGrossExpenseRatio() {
        return grossExpenseRatio;
    }

    public java.lang.String getNetExpenseRatio() {
        return netExpenseRatio;
    }

    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public void setError(java.lang.String error) {
        this.error = error;
    }

    public void setGrossExpenseRatio(java.lang.String grossExpenseRatio) {
        this.grossExpenseRatio = grossExpenseRatio;
    }

    public void setNetExpenseRatio(java.lang.String netExpenseRatio) {
        this.netExpenseRatio = netExpenseRatio;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
