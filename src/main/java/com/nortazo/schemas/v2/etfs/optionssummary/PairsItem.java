/*
 * Holds one entry of a Pairs list; setPutCallSummaryPairedOutput stores its argument both in the
 * typed field and in choiceValue, so the two getters return the same object, or both null.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;

public class PairsItem implements Serializable {
    private Object choiceValue;
    private PutCallSummaryPairedOutput putCallSummaryPairedOutput;

    public Object getChoiceValue() {
        return this.choiceValue;
    }

    public PutCallSummaryPairedOutput getPutCallSummaryPairedOutput() {
        return this.putCallSummaryPairedOutput;
    }

    public void setPutCallSummaryPairedOutput(PutCallSummaryPairedOutput putCallSummaryPairedOutput) {
        this.putCallSummaryPairedOutput = putCallSummaryPairedOutput;
        this.choiceValue = putCallSummaryPairedOutput;
    }
}
