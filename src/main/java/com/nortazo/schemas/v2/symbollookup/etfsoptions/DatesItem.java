/*
 * Holds one date entry for Dates, and setDateTime writes the same reference to both dateTime and
 * choiceValue, which has no setter of its own.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

public class DatesItem implements java.io.Serializable {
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
        this.choiceValue = dateTime;
    }
}
