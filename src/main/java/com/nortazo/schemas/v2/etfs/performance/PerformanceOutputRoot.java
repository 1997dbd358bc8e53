/*
 * Serializable envelope pairing one expenses section and one performance section with an error
 * string and a request timestamp; setters store the given references, so the nested objects and
 * the Date are shared with the caller, and any part never set stays null.
 */
package com.nortazo.schemas.v2.etfs.performance;

import java.io.Serializable;
import java.util.Date;

public class PerformanceOutputRoot implements Serializable {

	private String error;
	private ExpensesOutput expensesOutput;
	private PerformanceOutput performanceOutput;
	private Date requestTimestamp;

	public String getError() {
		return error;
	}

	public ExpensesOutput getExpensesOutput() {
		return expensesOutput;
	}

	public PerformanceOutput getPerformanceOutput() {
		return performanceOutput;
	}

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setExpensesOutput(ExpensesOutput expensesOutput) {
		this.expensesOutput = expensesOutput;
	}

	public void setPerformanceOutput(PerformanceOutput performanceOutput) {
		this.performanceOutput = performanceOutput;
	}

	public void setRequestTimestamp(Date requestTimestamp) {
		this.requestTimestamp = requestTimestamp;
	}
}
