/*
 * Groups the chain of paired put and call rows, held in Pairs, with an error string and a status
 * code and message. getPairs returns the same Pairs object that setPairs stored, so edits made
 * through it change this chain.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class OptionsChain implements Serializable {
    private String error;
    private Pairs pairs;
    private String statusCodeTemp;
    private String statusMessageTemp;

    public String getError() {
        return error;
    }

    public Pairs getPairs() {
        return pairs;
    }

    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return statusMessageTemp;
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
