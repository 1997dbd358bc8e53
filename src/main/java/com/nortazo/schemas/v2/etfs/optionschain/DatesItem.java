/*
 * Wraps one Date for the Dates list; setting the date also stores it as the choice value, so both
 * getters return the same object.
 */
package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;
import java.util.Date;

public class DatesItem  implements Serializable  {
	
	private Object choiceValue; 	
	
	private Date dateTime;
	
	/**
     * Constructor
     */
    public DatesItem() {
    	super();
    }
    /**
     * get choiceValue value
     * @return choiceValue
     */
    public Object getChoiceValue(
		) {
		 return choiceValue;
     }

    /**
     * @return dateTime
     */
    public Date getDateTime(
    	) {
    	return dateTime;
    }
    /**
     * set dateTime value
     * @param  dateTime
     */
    public void setDateTime(
    		Date dateTime
    ) {
        this.dateTime = dateTime;
        // choiceValue has no setter of its own, so it stays null until setDateTime runs.
        this.choiceValue = dateTime;
    }
}
