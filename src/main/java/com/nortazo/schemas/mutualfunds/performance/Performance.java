/*
 * Holds a performance snapshot as a serializable bean with seventeen fields: an error string, two
 * Calendar dates, category and primary index names, and three groups of four return strings (NAV,
 * category and primary index), each group covering 1, 5 and 10 years and since inception. Values
 * are stored exactly as given, with no parsing, validation or copying. equals and hashCode each go
 * through all seventeen fields under this object's lock. The guard fields stop a nested call on
 * the same instance from starting over.
 */
package com.nortazo.schemas.mutualfunds.performance;

import java.io.Serializable;
import java.util.Calendar;

public class Performance implements Serializable {
    private String error;
    /**
     * The Calendar is held by reference, so if the caller later changes it, this snapshot's
     * equality and hash change as well.
     */
    private Calendar asOfDateRaw;
    private Calendar inceptionDateRaw;
    /**
     * Return figures are kept as text, so every comparison is textual: "5.0" and "5.00" are
     * unequal, and no numeric rounding or ordering is ever applied.
     */
    private String NAVReturn1Year;
    private String NAVReturn5Year;
    private String NAVReturn10Year;
    private String NAVReturnSinceInception;
    /**
     * The category name sits beside its four return strings. Equality treats it like any other
     * field, so a renamed category makes two otherwise identical snapshots unequal.
     */
    private String categoryName;
    private String categoryReturn1Year;
    private String categoryReturn5Year;
    private String categoryReturn10Year;
    private String categoryReturnSinceInception;
    /**
     * The primary index name and its four return strings follow the same pattern as the category
     * group, and all five strings take part in equals and hashCode.
     */
    private String primaryIndexName;
    private String primaryIndexReturn1Year;
    private String primaryIndexReturn5Year;
    private String primaryIndexReturn10Year;
    private String primaryIndexReturnSinceInception;

    // Re-entrancy guards for equals/hashCode on cyclic object graphs
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    /**
     * Leaves every field null so the object can be filled through setters. An unfilled instance
     * equals any other unfilled instance and has the hash 1.
     */
    public Performance() {
    }

    /**
     * Parameters follow the field declaration order, and fifteen of them are Strings. Swapping two
     * String arguments, such as categoryReturn1Year and categoryReturn5Year, still compiles and
     * silently stores each value in the wrong field, so callers must keep this exact order.
     */
    public Performance(
            String error,
            Calendar asOfDateRaw,
            Calendar inceptionDateRaw,
            String NAVReturn1Year,
            String NAVReturn5Year,
            String NAVReturn10Year,
            String NAVReturnSinceInception,
            String categoryName,
            String categoryReturn1Year,
            String categoryReturn5Year,
            String categoryReturn10Year,
            String categoryReturnSinceInception,
            String primaryIndexName,
            String primaryIndexReturn1Year,
            String primaryIndexReturn5Year,
            String primaryIndexReturn10Year,
            String primaryIndexReturnSinceInception) {
        this.error = error;
        this.asOfDateRaw = asOfDateRaw;
        this.inceptionDateRaw = inceptionDateRaw;
        this.NAVReturn1Year = NAVReturn1Year;
        this.NAVReturn5Year = NAVReturn5Year;
        this.NAVReturn10Year = NAVReturn10Year;
        this.NAVReturnSinceInception = NAVReturnSinceInception;
        this.categoryName = categoryName;
        this.categoryReturn1Year = categoryReturn1Year;
        this.categoryReturn5Year = categoryReturn5Year;
        this.categoryReturn10Year = categoryReturn10Year;
        this.categoryReturnSinceInception = categoryReturnSinceInception;
        this.primaryIndexName = primaryIndexName;
        this.primaryIndexReturn1Year = primaryIndexReturn1Year;
        this.primaryIndexReturn5Year = primaryIndexReturn5Year;
        this.primaryIndexReturn10Year = primaryIndexReturn10Year;
        this.primaryIndexReturnSinceInception = primaryIndexReturnSinceInception;
    }

    /**
     * A null argument fails instanceof and returns false, and identity returns true before any
     * field is read. Fields are compared in declaration order, and the && chain stops at the first
     * mismatch. The two dates use Calendar.equals, which also compares calendar settings such as
     * the time zone, so the same instant held in two zones counts as unequal.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Performance)) return false;
        Performance other = (Performance) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // The guard is only set while this synchronized method runs, so only a call nested inside
        // the current comparison on the same thread can see it. Such a call answers by reference
        // identity with the argument being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
                ((this.error == null && other.getError() == null) ||
                        (this.error != null &&
                                this.error.equals(other.getError()))) &&
                ((this.asOfDateRaw == null && other.getAsOfDateRaw() == null) ||
                        (this.asOfDateRaw != null &&
                                this.asOfDateRaw.equals(other.getAsOfDateRaw()))) &&
                ((this.inceptionDateRaw == null && other.getInceptionDateRaw() == null) ||
                        (this.inceptionDateRaw != null &&
                                this.inceptionDateRaw.equals(other.getInceptionDateRaw()))) &&
                ((this.NAVReturn1Year == null && other.getNAVReturn1Year() == null) ||
                        (this.NAVReturn1Year != null &&
                                this.NAVReturn1Year.equals(other.getNAVReturn1Year()))) &&
                ((this.NAVReturn5Year == null && other.getNAVReturn5Year() == null) ||
                        (this.NAVReturn5Year != null &&
                                this.NAVReturn5Year.equals(other.getNAVReturn5Year()))) &&
                ((this.NAVReturn10Year == null && other.getNAVReturn10Year() == null) ||
                        (this.NAVReturn10Year != null &&
                                this.NAVReturn10Year.equals(other.getNAVReturn10Year()))) &&
                ((this.NAVReturnSinceInception == null && other.getNAVReturnSinceInception() == null) ||
                        (this.NAVReturnSinceInception != null &&
                                this.NAVReturnSinceInception.equals(other.getNAVReturnSinceInception()))) &&
                ((this.categoryName == null && other.getCategoryName() == null) ||
                        (this.categoryName != null &&
                                this.categoryName.equals(other.getCategoryName()))) &&
                ((this.categoryReturn1Year == null && other.getCategoryReturn1Year() == null) ||
                        (this.categoryReturn1Year != null &&
                                this.categoryReturn1Year.equals(other.getCategoryReturn1Year()))) &&
                ((this.categoryReturn5Year == null && other.getCategoryReturn5Year() == null) ||
                        (this.categoryReturn5Year != null &&
                                this.categoryReturn5Year.equals(other.getCategoryReturn5Year()))) &&
                ((this.categoryReturn10Year == null && other.getCategoryReturn10Year() == null) ||
                        (this.categoryReturn10Year != null &&
                                this.categoryReturn10Year.equals(other.getCategoryReturn10Year()))) &&
                ((this.categoryReturnSinceInception == null && other.getCategoryReturnSinceInception() == null) ||
                        (this.categoryReturnSinceInception != null &&
                                this.categoryReturnSinceInception.equals(other.getCategoryReturnSinceInception()))) &&
                ((this.primaryIndexName == null && other.getPrimaryIndexName() == null) ||
                        (this.primaryIndexName != null &&
                                this.primaryIndexName.equals(other.getPrimaryIndexName()))) &&
                ((this.primaryIndexReturn1Year == null && other.getPrimaryIndexReturn1Year() == null) ||
                        (this.primaryIndexReturn1Year != null &&
                                this.primaryIndexReturn1Year.equals(other.getPrimaryIndexReturn1Year()))) &&
                ((this.primaryIndexReturn5Year == null && other.getPrimaryIndexReturn5Year() == null) ||
                        (this.primaryIndexReturn5Year != null &&
                                this.primaryIndexReturn5Year.equals(other.getPrimaryIndexReturn5Year()))) &&
                ((this.primaryIndexReturn10Year == null && other.getPrimaryIndexReturn10Year() == null) ||
                        (this.primaryIndexReturn10Year != null &&
                                this.primaryIndexReturn10Year.equals(other.getPrimaryIndexReturn10Year()))) &&
                ((this.primaryIndexReturnSinceInception == null && other.getPrimaryIndexReturnSinceInception() == null) ||
                        (this.primaryIndexReturnSinceInception != null &&
                                this.primaryIndexReturnSinceInception.equals(other.getPrimaryIndexReturnSinceInception())));
        // Clearing the guard before returning lets the next call compare all fields again. Without
        // this step, every later call would fall into the identity check above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Returns the stored Calendar itself rather than a copy. Changing it through this reference
     * changes this instance's equality and hash.
     */
    public Calendar getAsOfDateRaw() {
        return asOfDateRaw;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryReturn10Year() {
        return categoryReturn10Year;
    }

    public String getCategoryReturn1Year() {
        return categoryReturn1Year;
    }

    public String getCategoryReturn5Year() {
        return categoryReturn5Year;
    }

    public String getCategoryReturnSinceInception() {
        return categoryReturnSinceInception;
    }

    public String getError() {
        return error;
    }

    /**
     * Like getAsOfDateRaw, this hands out the live Calendar, so callers that need a value they can
     * change should clone it first.
     */
    public Calendar getInceptionDateRaw() {
        return inceptionDateRaw;
    }

    public String getNAVReturn10Year() {
        return NAVReturn10Year;
    }

    public String getNAVReturn1Year() {
        return NAVReturn1Year;
    }

    public String getNAVReturn5Year() {
        return NAVReturn5Year;
    }

    public String getNAVReturnSinceInception() {
        return NAVReturnSinceInception;
    }

    public String getPrimaryIndexName() {
        return primaryIndexName;
    }

    public String getPrimaryIndexReturn10Year() {
        return primaryIndexReturn10Year;
    }

    public String getPrimaryIndexReturn1Year() {
        return primaryIndexReturn1Year;
    }

    public String getPrimaryIndexReturn5Year() {
        return primaryIndexReturn5Year;
    }

    public String getPrimaryIndexReturnSinceInception() {
        return primaryIndexReturnSinceInception;
    }

    /**
     * Adds the hash of each non-null field to a start of 1, and int overflow wraps silently.
     * Because addition ignores order, values that move between fields keep the same hash: a
     * categoryName of "a" and a primaryIndexName of "a" (all else null) both give 1 + 97 = 98
     * while still being unequal. That is a legal collision, not an error.
     */
    public synchronized int hashCode() {
        // Only a call nested inside a running hash on the same object reaches this branch, and it
        // adds 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getError() != null) {
            _hashCode += getError().hashCode();
        }
        if (getAsOfDateRaw() != null) {
            _hashCode += getAsOfDateRaw().hashCode();
        }
        if (getInceptionDateRaw() != null) {
            _hashCode += getInceptionDateRaw().hashCode();
        }
        if (getNAVReturn1Year() != null) {
            _hashCode += getNAVReturn1Year().hashCode();
        }
        if (getNAVReturn5Year() != null) {
            _hashCode += getNAVReturn5Year().hashCode();
        }
        if (getNAVReturn10Year() != null) {
            _hashCode += getNAVReturn10Year().hashCode();
        }
        if (getNAVReturnSinceInception() != null) {
            _hashCode += getNAVReturnSinceInception().hashCode();
        }
        if (getCategoryName() != null) {
            _hashCode += getCategoryName().hashCode();
        }
        if (getCategoryReturn1Year() != null) {
            _hashCode += getCategoryReturn1Year().hashCode();
        }
        if (getCategoryReturn5Year() != null) {
            _hashCode += getCategoryReturn5Year().hashCode();
        }
        if (getCategoryReturn10Year() != null) {
            _hashCode += getCategoryReturn10Year().hashCode();
        }
        if (getCategoryReturnSinceInception() != null) {
            _hashCode += getCategoryReturnSinceInception().hashCode();
        }
        if (getPrimaryIndexName() != null) {
            _hashCode += getPrimaryIndexName().hashCode();
        }
        if (getPrimaryIndexReturn1Year() != null) {
            _hashCode += getPrimaryIndexReturn1Year().hashCode();
        }
        if (getPrimaryIndexReturn5Year() != null) {
            _hashCode += getPrimaryIndexReturn5Year().hashCode();
        }
        if (getPrimaryIndexReturn10Year() != null) {
            _hashCode += getPrimaryIndexReturn10Year().hashCode();
        }
        if (getPrimaryIndexReturnSinceInception() != null) {
            _hashCode += getPrimaryIndexReturnSinceInception().hashCode();
        }
        // Clearing the flag here makes the next call compute the full sum again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Stores the caller's Calendar reference without copying, so the caller and this object share
     * later changes to it.
     */
    public void setAsOfDateRaw(Calendar asOfDateRaw) {
        this.asOfDateRaw = asOfDateRaw;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryReturn10Year(String categoryReturn10Year) {
        this.categoryReturn10Year = categoryReturn10Year;
    }

    public void setCategoryReturn1Year(String categoryReturn1Year) {
        this.categoryReturn1Year = categoryReturn1Year;
    }

    public void setCategoryReturn5Year(String categoryReturn5Year) {
        this.categoryReturn5Year = categoryReturn5Year;
    }

    public void setCategoryReturnSinceInception(String categoryReturnSinceInception) {
        this.categoryReturnSinceInception = categoryReturnSinceInception;
    }

    /**
     * The error text takes part in equals and hashCode like every data field, so two snapshots
     * that differ only in their error text are unequal and usually hash differently.
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * No check ties this date to asOfDateRaw; any Calendar, null included, is accepted.
     */
    public void setInceptionDateRaw(Calendar inceptionDateRaw) {
        this.inceptionDateRaw = inceptionDateRaw;
    }

    public void setNAVReturn10Year(String NAVReturn10Year) {
        this.NAVReturn10Year = NAVReturn10Year;
    }

    public void setNAVReturn1Year(String NAVReturn1Year) {
        this.NAVReturn1Year = NAVReturn1Year;
    }

    public void setNAVReturn5Year(String NAVReturn5Year) {
        this.NAVReturn5Year = NAVReturn5Year;
    }

    public void setNAVReturnSinceInception(String NAVReturnSinceInception) {
        this.NAVReturnSinceInception = NAVReturnSinceInception;
    }

    public void setPrimaryIndexName(String primaryIndexName) {
        this.primaryIndexName = primaryIndexName;
    }

    public void setPrimaryIndexReturn10Year(String primaryIndexReturn10Year) {
        this.primaryIndexReturn10Year = primaryIndexReturn10Year;
    }

    public void setPrimaryIndexReturn1Year(String primaryIndexReturn1Year) {
        this.primaryIndexReturn1Year = primaryIndexReturn1Year;
    }

    public void setPrimaryIndexReturn5Year(String primaryIndexReturn5Year) {
        this.primaryIndexReturn5Year = primaryIndexReturn5Year;
    }

    /**
     * Each setter replaces one field on its own, with no cross-field checks. A value changed while
     * the object is a key in a hash-based collection leaves it stored under its old hash.
     */
    public void setPrimaryIndexReturnSinceInception(String primaryIndexReturnSinceInception) {
        this.primaryIndexReturnSinceInception = primaryIndexReturnSinceInception;
    }
}
