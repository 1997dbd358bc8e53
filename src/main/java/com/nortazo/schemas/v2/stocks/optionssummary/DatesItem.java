/*
 * Holds one date entry. setDateTime writes the same Date into both dateTime and choiceValue, so
 * the two getters stay in step, and both are null until it is called.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class DatesItem implements Serializable {
    private java.lang.Object choiceValue;
    private java.util.Date dateTime;

    public java.lang.Object getChoiceValue() {
        return choiceValue;
    }

    public java.util.Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(java.util.Date dateTime) {
        this.dateTime = dateTime;
        choiceValue = dateTime;
    }
}
