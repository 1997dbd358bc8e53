/*
 * Serializable holder for a gross and a net expense ratio together with error and status strings;
 * each setter only stores its argument and each getter hands it back, so values stay as the exact
 * text supplied, unparsed and unchecked.
 */
package com.nortazo.schemas.v2.etfs.performance;

import java.io.Serializable;

public class ExpensesOutput implements Serializable {

	private String error;
	private String grossExpenseRatio;
	private String netExpenseRatio;
	/**
	 * Status code and message sit beside the ratios as plain text; no method here looks at them to
	 * decide anything.
	 */
	private String statusCodeTemp;
	private String statusMessageTemp;

	public String getError() {
		return error;
	}

	public String getGrossExpenseRatio() {
		return grossExpenseRatio;
	}

	public String getNetExpenseRatio() {
		return netExpenseRatio;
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

	public void setGrossExpenseRatio(String grossExpenseRatio) {
		this.grossExpenseRatio = grossExpenseRatio;
	}

	public void setNetExpenseRatio(String netExpenseRatio) {
		this.netExpenseRatio = netExpenseRatio;
	}

	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}
}
