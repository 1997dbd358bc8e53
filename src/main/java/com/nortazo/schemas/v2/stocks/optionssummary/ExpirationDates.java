/*
 * Carries the list of expiration dates together with an error string and a status code and
 * message. All four are plain references that start null and are replaced whole by the setters.
 * Nothing here sets error when dates is missing, or the reverse, so callers must check both.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class ExpirationDates implements Serializable {
    private Dates dates;
    private String error;
    private String statusCodeTemp;
    private String statusMessageTemp;

    public Dates getDates() {
        return dates;
    }

    public String getError() {
        return error;
    }

    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return statusMessageTemp;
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
