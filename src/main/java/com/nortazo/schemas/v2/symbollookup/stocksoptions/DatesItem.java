/*
 * Wraps a single Date so that it can be held in a Dates list.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

public class DatesItem implements java.io.Serializable {
    private java.util.Date dateTime;

    private java.lang.Object choiceValue;

    /**
     * The java.lang.Object refers to the single Date value.
     */
    public java.lang.Object getChoiceValue() {
        return this.choiceValue;
    }

    public java.util.Date getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(java.util.Date dateTime) {
        this.dateTime = dateTime;
        // Keeps choiceValue the same as dateTime; nothing else assigns it.
        this.choiceValue = dateTime;
    }

}
