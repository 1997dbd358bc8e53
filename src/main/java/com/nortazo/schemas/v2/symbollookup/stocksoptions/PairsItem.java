/*
 * Wraps one PutCallSummaryPairedOutput so that it can be held in a Pairs list. choiceValue exposes
 * the same object with the static type Object.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

public class PairsItem implements java.io.Serializable {
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.PutCallSummaryPairedOutput putCallSummaryPairedOutput;

    private java.lang.Object choiceValue;

    /**
     * The java.lang.Object refers to the single PutCallSummaryPairedOutput value.
     */
    public java.lang.Object getChoiceValue() {
        return this.choiceValue;
    }

    public com.nortazo.schemas.v2.symbollookup.stocksoptions.PutCallSummaryPairedOutput getPutCallSummaryPairedOutput() {
        return this.putCallSummaryPairedOutput;
    }

    public void setPutCallSummaryPairedOutput(com.nortazo.schemas.v2.symbollookup.stocksoptions.PutCallSummaryPairedOutput putCallSummaryPairedOutput) {
        this.putCallSummaryPairedOutput = putCallSummaryPairedOutput;
        // Both fields are written together here and nowhere else, so they always refer to the same
        // object, null included.
        this.choiceValue = putCallSummaryPairedOutput;
    }

}
