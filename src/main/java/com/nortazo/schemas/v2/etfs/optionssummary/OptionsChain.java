/*
 * Wraps the chain part of an options summary: a Pairs list, whose entries each pair a call with a
 * put, plus error and status strings. pairs stays null until setPairs is called, so callers
 * reading getPairs must check for null before iterating.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;

public class OptionsChain implements Serializable {
    private String error;
    private Pairs pairs;
    private String statusCodeTemp;
    private String statusMessageTemp;

    public String getError() {
        return this.error;
    }

    public Pairs getPairs() {
        return this.pairs;
    }

    public String getStatusCodeTemp() {
        return this.statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return this.statusMessageTemp;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPairs(Pairs pairs) {
        this.pairs = pairs;
    }

    public void setStatusCodeTemp(String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
