/*
 * Wraps one Date as an entry of the Dates list, mirroring it in choiceValue.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class DatesItem implements Serializable{

	private Date dateTime;

	private Object choiceValue;

	public Object getChoiceValue() {
		return choiceValue;
	}

	public Date getDateTime() {
		return dateTime;
	}

	/**
	 * Sets both fields to the same Date; both stay null until this is called.
	 */
	public void setDateTime(Date vDateTime) {
		this.dateTime = vDateTime;
		this.choiceValue = vDateTime;
	}
}
