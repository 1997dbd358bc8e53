/*
 * Carries a Dates list together with an error string and two status strings. Each has a plain
 * getter and a setter that store the reference as given.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

public class ExpirationDates implements java.io.Serializable {
    private java.lang.String error;
    private java.lang.String statusCodeTemp;
    private java.lang.String statusMessageTemp;
    /**
     * Starts as null rather than as an empty Dates, so callers must null-check getDates before
     * reading items. The getter returns the shared instance, so changes made through it show up
     * here.
     */
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.Dates dates;

    public java.lang.String getError() {
        return this.error;
    }

    public void setError(java.lang.String error) {
        this.error =  error;
    }

    public java.lang.String getStatusCodeTemp() {
        return this.statusCodeTemp;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp =  statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return this.statusMessageTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp =  statusMessageTemp;
    }

    public com.nortazo.schemas.v2.symbollookup.stocksoptions.Dates getDates() {
        return this.dates;
    }

    public void setDates(com.nortazo.schemas.v2.symbollookup.stocksoptions.Dates dates) {
        this.dates =  dates;
    }

}
