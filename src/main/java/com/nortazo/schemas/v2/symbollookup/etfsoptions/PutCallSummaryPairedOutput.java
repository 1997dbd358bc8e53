/*
 * Pairs one Call with one Put, each set on its own, so either may be null.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

public class PutCallSummaryPairedOutput implements java.io.Serializable {
    private Call call;

    private Put put;

    public Call getCall() {
        return call;
    }

    public Put getPut() {
        return put;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setPut(Put put) {
        this.put = put;
    }
}
