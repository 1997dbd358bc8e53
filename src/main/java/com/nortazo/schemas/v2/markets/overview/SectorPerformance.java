/*
 * Bundles a Sectors list with an as-of Date, a status message, a status code and an error string
 * into one serializable result. Every field is a plain reference with no checks, so each stays
 * null until its setter runs.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;
import java.util.Date;

public class SectorPerformance implements Serializable {

    private Sectors sectors;
    private Date asOfDateRaw;
    private String statusMessageTemp;
    private String statusCodeTemp;
    private String error;

    public Date getAsOfDateRaw() {
        return asOfDateRaw;
    }

    public String getError() {
        return error;
    }

    public Sectors getSectors() {
        return sectors;
    }

    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    /**
     * Stores the caller's Date reference as is, so later changes to that Date object show through
     * getAsOfDateRaw.
     */
    public void setAsOfDateRaw(Date asOfDateRaw) {
        this.asOfDateRaw = asOfDateRaw;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSectors(Sectors sectors) {
        this.sectors = sectors;
    }

    public void setStatusCodeTemp(String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }

}
