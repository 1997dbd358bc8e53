/*
 * Carries the expiration-date part of an options summary: a Dates list plus error and status
 * strings kept beside it. Setters store references without copying, so changing a Dates obtained
 * from getDates also changes this object.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;

public class ExpirationDates implements Serializable {
    private Dates dates;
    private String error;
    private String statusCodeTemp;
    private String statusMessageTemp;

    public Dates getDates() {
        return this.dates;
    }

    public String getError() {
        return this.error;
    }

    public String getStatusCodeTemp() {
        return this.statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return this.statusMessageTemp;
    }

    public void setDates(Dates dates) {
        this.dates = dates;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatusCodeTemp(String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
