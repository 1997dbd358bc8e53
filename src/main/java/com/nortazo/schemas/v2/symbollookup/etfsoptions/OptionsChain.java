/*
 * Groups a Pairs list, whose entries each hold a call and a put side by side, with error and
 * status text fields. Every field is stored and returned as given, and pairs stays null until
 * setPairs is called.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

public class OptionsChain implements java.io.Serializable {
    private java.lang.String error;

    private Pairs pairs;

    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    public java.lang.String getError() {
        return error;
    }

    public Pairs getPairs() {
        return pairs;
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

    public void setPairs(Pairs pairs) {
        this.pairs = pairs;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
