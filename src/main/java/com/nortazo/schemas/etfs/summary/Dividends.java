/*
 * Holds dividend data for one fund summary: a flag for whether dividends are paid, two dates each
 * kept both as a display string and as a Calendar, and an error string. equals and hashCode cover
 * all six data fields. Both are synchronized on the instance and use the two guard fields, so a
 * nested call on the same object during a comparison or hash ends at once instead of recursing.
 * Getters and setters read and write the fields with no checks or copying.
 */
package com.nortazo.schemas.etfs.summary;

import java.io.Serializable;
import java.util.Calendar;

public class Dividends implements Serializable {
    /**
     * Every reference field may be null; equals counts two nulls as a match, and hashCode adds
     * nothing for a null.
     */
    private String error;
    private boolean paysDividends;
    private String dividendPayDate;
    /**
     * The string and Calendar forms of each date are separate fields that nothing here keeps in
     * step, and equals requires both forms to match.
     */
    private Calendar dividendPayDateRaw;
    private String exDividendDate;
    private Calendar exDividendDateRaw;
    // Guards against endless recursion in equals/hashCode on cyclic object graphs.
    private Object __equalsCalc = null;
    /**
     * Set only while hashCode runs on this instance; a nested call on the same instance sees it
     * and returns 0.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Leaves every reference field null and paysDividends false.
     */
    public Dividends() {
    }

    public Dividends(String error, boolean paysDividends, String dividendPayDate, Calendar dividendPayDateRaw, String exDividendDate, Calendar exDividendDateRaw) {
        this.error = error;
        this.paysDividends = paysDividends;
        this.dividendPayDate = dividendPayDate;
        this.dividendPayDateRaw = dividendPayDateRaw;
        this.exDividendDate = exDividendDate;
        this.exDividendDateRaw = exDividendDateRaw;
    }

    /**
     * Matches only another Dividends whose six data fields are all equal, reading the other side
     * through its getters. Holding this instance's lock keeps __equalsCalc to one comparison at a
     * time, and because Java locks are reentrant, a nested call from the same thread still reaches
     * the guard below.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Dividends)) {
            return false;
        }
        Dividends other = (Dividends) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A nested call during an ongoing comparison answers true only if asked about the same
        // object, so a cycle back to it counts as a match instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each clause accepts two nulls or a non-null value equal to the other side's, and &&
        // stops at the first mismatch. Calendar equality also compares calendar settings such as
        // time zone, so the same instant in two zones does not match.
        _equals = ((this.error == null && other.getError() == null) ||
                (this.error != null &&
                        this.error.equals(other.getError()))) &&
                this.paysDividends == other.isPaysDividends() &&
                ((this.dividendPayDate == null && other.getDividendPayDate() == null) ||
                        (this.dividendPayDate != null &&
                                this.dividendPayDate.equals(other.getDividendPayDate()))) &&
                ((this.dividendPayDateRaw == null && other.getDividendPayDateRaw() == null) ||
                        (this.dividendPayDateRaw != null &&
                                this.dividendPayDateRaw.equals(other.getDividendPayDateRaw()))) &&
                ((this.exDividendDate == null && other.getExDividendDate() == null) ||
                        (this.exDividendDate != null &&
                                this.exDividendDate.equals(other.getExDividendDate()))) &&
                ((this.exDividendDateRaw == null && other.getExDividendDateRaw() == null) ||
                        (this.exDividendDateRaw != null &&
                                this.exDividendDateRaw.equals(other.getExDividendDateRaw())));
        __equalsCalc = null;
        return _equals;
    }

    public String getDividendPayDate() {
        return dividendPayDate;
    }

    /**
     * Returns the stored Calendar itself, so changes the caller makes to it alter this object's
     * equality and hash.
     */
    public Calendar getDividendPayDateRaw() {
        return dividendPayDateRaw;
    }

    public String getError() {
        return error;
    }

    public String getExDividendDate() {
        return exDividendDate;
    }

    public Calendar getExDividendDateRaw() {
        return exDividendDateRaw;
    }

    /**
     * Adds to a start of 1 the hashes of the non-null fields plus the flag's Boolean hash. For
     * example, all fields null and paysDividends false gives 1 + 1237 = 1238. Sums wrap on int
     * overflow, and any setter call changes the result.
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
        // Boolean hash codes are fixed: 1231 for true, 1237 for false.
        _hashCode += (isPaysDividends() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getDividendPayDate() != null) {
            _hashCode += getDividendPayDate().hashCode();
        }
        if (getDividendPayDateRaw() != null) {
            _hashCode += getDividendPayDateRaw().hashCode();
        }
        if (getExDividendDate() != null) {
            _hashCode += getExDividendDate().hashCode();
        }
        if (getExDividendDateRaw() != null) {
            _hashCode += getExDividendDateRaw().hashCode();
        }
        // Reset before returning, so the next top-level call computes the full sum again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    public boolean isPaysDividends() {
        return paysDividends;
    }

    public void setDividendPayDate(String dividendPayDate) {
        this.dividendPayDate = dividendPayDate;
    }

    public void setDividendPayDateRaw(Calendar dividendPayDateRaw) {
        this.dividendPayDateRaw = dividendPayDateRaw;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExDividendDate(String exDividendDate) {
        this.exDividendDate = exDividendDate;
    }

    public void setExDividendDateRaw(Calendar exDividendDateRaw) {
        this.exDividendDateRaw = exDividendDateRaw;
    }

    public void setPaysDividends(boolean paysDividends) {
        this.paysDividends = paysDividends;
    }
}
