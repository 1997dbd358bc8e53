/*
 * Serializable section carrying a single 30-day put/call ratio as text plus error and status
 * strings; each accessor just stores or returns its field.
 */
package com.nortazo.schemas.v2.etfs.summary;

import java.io.Serializable;

public class PutCallOutput implements Serializable {

	private String error;
	/**
	 * Held as a string exactly as set, so a caller needing a number must parse it and handle null.
	 */
	private String putCallRatio30Day;
	private String statusCodeTemp;
	private String statusMessageTemp;

	public String getError() {
		return error;
	}

	public String getPutCallRatio30Day() {
		return putCallRatio30Day;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setPutCallRatio30Day(String putCallRatio30Day) {
		this.putCallRatio30Day = putCallRatio30Day;
	}

	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}
}
