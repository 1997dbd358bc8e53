/*
 * Holds the list of expiration dates for an options chain, together with its error text and its
 * status code and message.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ExpirationDates implements Serializable{

	private Dates dates;

	private String error;

	/**
	 * The status code and message are plain strings set independently; nothing checks them against
	 * the error field.
	 */
	private String statusCodeTemp;

	private String statusMessageTemp;

	public Dates getDates() {
		return dates;
	}

	public String getError() {
		return error;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	public void setDates(Dates vDates) {
		this.dates = vDates;
	}

	public void setError(String vError) {
		this.error = vError;
	}

	public void setStatusCodeTemp(String vStatusCodeTemp) {
		this.statusCodeTemp = vStatusCodeTemp;
	}

	public void setStatusMessageTemp(String vStatusMessageTemp) {
		this.statusMessageTemp = vStatusMessageTemp;
	}
}
