/*
 * Groups a Dates list with error, status code and status message text, all stored and returned as
 * given with nothing checked. Any field never set reads as null, dates included, so callers must
 * test it before iterating.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

public class ExpirationDates implements java.io.Serializable {
    private Dates dates;

    private java.lang.String error;

    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    public Dates getDates() {
        return dates;
    }

    public java.lang.String getError() {
        return error;
    }

    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public void setDates(Dates dates) {
        this.dates = dates;
    }

    public void setError(java.lang.String error) {
        this.error = error;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
