/*
 * Holds one MostActivesQuoteOutput as the only option of a choice, reachable through its typed
 * getter and as the untyped choice value.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class QuoteItem implements Serializable {

    private Object choiceValue;
    private MostActivesQuoteOutput mostActivesQuoteOutput;

    public Object getChoiceValue() {
        return choiceValue;
    }

    public MostActivesQuoteOutput getMostActivesQuoteOutput() {
        return mostActivesQuoteOutput;
    }

    public void setMostActivesQuoteOutput(MostActivesQuoteOutput mostActivesQuoteOutput) {
        this.mostActivesQuoteOutput = mostActivesQuoteOutput;
        // Keeps both fields on the same reference, so passing null clears both.
        choiceValue = mostActivesQuoteOutput;
    }

}
