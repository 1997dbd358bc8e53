/*
 * Wraps one MostActivesOutput as a single entry of the most-actives list.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class MostActivesOutputListItem implements Serializable {
    private MostActivesOutput mostActivesOutput;
    private java.lang.Object choiceValue;

    public java.lang.Object getChoiceValue() {
        return choiceValue;
    }

    public MostActivesOutput getMostActivesOutput() {
        return mostActivesOutput;
    }

    public void setMostActivesOutput(MostActivesOutput inMostActivesOutput) {
        this.mostActivesOutput = inMostActivesOutput;
        // choiceValue is kept equal to mostActivesOutput by this setter, the only place either
        // field is written.
        this.choiceValue = inMostActivesOutput;
    }
}
