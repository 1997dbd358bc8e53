/*
 * Wraps one PutCallSummaryPairedOutput. The setter stores it both as the typed field and as
 * choiceValue, so getChoiceValue returns the same object typed as Object. Both stay null until the
 * setter runs.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class PairsItem implements Serializable {
    private java.lang.Object choiceValue;
    private PutCallSummaryPairedOutput putCallSummaryPairedOutput;

    public java.lang.Object getChoiceValue() {
        return choiceValue;
    }

    public PutCallSummaryPairedOutput getPutCallSummaryPairedOutput() {
        return putCallSummaryPairedOutput;
    }

    public void setPutCallSummaryPairedOutput(PutCallSummaryPairedOutput putCallSummaryPairedOutput) {
        this.putCallSummaryPairedOutput = putCallSummaryPairedOutput;
        choiceValue = putCallSummaryPairedOutput;
    }
}
