/*
 * Pairs one Call with one Put for a single chain entry; either side stays null until its setter is
 * called.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;

public class PutCallSummaryPairedOutput implements Serializable {
    private Call call;
    private Put put;

    public Call getCall() {
        return this.call;
    }

    public Put getPut() {
        return this.put;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setPut(Put put) {
        this.put = put;
    }
}
