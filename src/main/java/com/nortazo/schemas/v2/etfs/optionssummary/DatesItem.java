/*
 * Holds one date entry of a Dates list; setDateTime stores the same Date in both dateTime and
 * choiceValue, so choiceValue stays null until it is called.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;
import java.util.Date;

public class DatesItem implements Serializable {
    private Object choiceValue;
    private Date dateTime;

    public Object getChoiceValue() {
        return this.choiceValue;
    }

    public Date getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
        this.choiceValue = dateTime;
    }
}
