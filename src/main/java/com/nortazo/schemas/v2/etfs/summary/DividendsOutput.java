/*
 * Serializable dividend section holding pay and ex-dividend dates both as text and as Date
 * objects, a pays-dividends flag, and error and status strings. The boolean carries a separate
 * has-marker so callers can tell an explicit false from the default false that a new object starts
 * with.
 */
package com.nortazo.schemas.v2.etfs.summary;

import java.io.Serializable;
import java.util.Date;

public class DividendsOutput implements Serializable {

	private String dividendPayDate;
	private Date dividendPayDateRaw;
	private String error;
	private String exDividendDate;
	private Date exDividendDateRaw;
	private boolean paysDividends;
	private String statusCodeTemp;
	private String statusMessageTemp;

	/**
	 * Starts false and becomes true only through setPaysDividends; for example, after
	 * setPaysDividends(false) hasPaysDividends() is true while getPaysDividends() is false.
	 */
	private boolean haspaysDividends = false;

	/**
	 * Clears only the has-marker and leaves paysDividends untouched, so after
	 * setPaysDividends(true) then this call, isPaysDividends() still returns true.
	 */
	public void deletePaysDividends() {
		haspaysDividends = false;
	}

	public String getDividendPayDate() {
		return dividendPayDate;
	}

	public Date getDividendPayDateRaw() {
		return dividendPayDateRaw;
	}

	public String getError() {
		return error;
	}

	public String getExDividendDate() {
		return exDividendDate;
	}

	public Date getExDividendDateRaw() {
		return exDividendDateRaw;
	}

	public boolean getPaysDividends() {
		return paysDividends;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	public boolean hasPaysDividends() {
		return haspaysDividends;
	}

	/**
	 * Reads the same field as getPaysDividends, ignoring the has-marker.
	 */
	public boolean isPaysDividends() {
		return paysDividends;
	}

	public void setDividendPayDate(String dividendPayDate) {
		this.dividendPayDate = dividendPayDate;
	}

	public void setDividendPayDateRaw(Date dividendPayDateRaw) {
		this.dividendPayDateRaw = dividendPayDateRaw;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setExDividendDate(String exDividendDate) {
		this.exDividendDate = exDividendDate;
	}

	public void setExDividendDateRaw(Date exDividendDateRaw) {
		this.exDividendDateRaw = exDividendDateRaw;
	}

	public void setPaysDividends(boolean paysDividends) {

		// set the raw member and the has flag

		this.paysDividends = paysDividends;
		haspaysDividends = true;
	}

	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}
}
