/*
 * Pairs one Call with one Put for a chain row. Either side may be null, since the setters accept
 * any value and both fields start null.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class PutCallSummaryPairedOutput implements Serializable {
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
