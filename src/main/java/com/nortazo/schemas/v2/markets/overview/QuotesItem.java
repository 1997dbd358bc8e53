/*
 * Holds one MarketsOverviewQuoteOutput as the only option of a choice, readable through its typed
 * getter or as the untyped choice value.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class QuotesItem implements Serializable {

    private Object choiceValue;
    private MarketsOverviewQuoteOutput marketsOverviewQuoteOutput;

    public Object getChoiceValue() {
        return choiceValue;
    }

    public MarketsOverviewQuoteOutput getMarketsOverviewQuoteOutput() {
        return marketsOverviewQuoteOutput;
    }

    public void setMarketsOverviewQuoteOutput(MarketsOverviewQuoteOutput marketsOverviewQuoteOutput) {
        this.marketsOverviewQuoteOutput = marketsOverviewQuoteOutput;
        // Both fields always point at the same object after this call, and a null argument empties
        // both.
        choiceValue = marketsOverviewQuoteOutput;
    }

}
