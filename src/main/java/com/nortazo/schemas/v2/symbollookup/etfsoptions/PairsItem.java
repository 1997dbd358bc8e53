/*
 * Holds one PutCallSummaryPairedOutput for Pairs, and its setter stores the same reference in both
 * fields; since choiceValue has no setter, the two always hold the same object.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

public class PairsItem implements java.io.Serializable {
    private java.lang.Object choiceValue;
    private PutCallSummaryPairedOutput putCallSummaryPairedOutput;

    public java.lang.Object getChoiceValue() {
        return choiceValue;
    }

    public PutCallSummaryPairedOutput getPutCallSummaryPairedOutput() {
        return putCallSummaryPairedOutput;
    }

    public void setPutCallSummaryPairedOutput(
        PutCallSummaryPairedOutput putCallSummaryPairedOutput) {
        this.putCallSummaryPairedOutput = putCallSummaryPairedOutput;
        this.choiceValue = putCallSummaryPairedOutput;
    }
}
