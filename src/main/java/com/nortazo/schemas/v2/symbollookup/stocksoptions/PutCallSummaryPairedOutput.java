/*
 * Pairs one Put with one Call, each held by reference through a plain getter and setter. Either
 * side may be null, since nothing here requires both to be set.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

public class PutCallSummaryPairedOutput implements java.io.Serializable {
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.Put put;
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.Call call;

    public com.nortazo.schemas.v2.symbollookup.stocksoptions.Put getPut() {
        return this.put;
    }

    public void setPut(com.nortazo.schemas.v2.symbollookup.stocksoptions.Put put) {
        this.put =  put;
    }

    public com.nortazo.schemas.v2.symbollookup.stocksoptions.Call getCall() {
        return this.call;
    }

    public void setCall(com.nortazo.schemas.v2.symbollookup.stocksoptions.Call call) {
        this.call =  call;
    }

}
