package com.nortazo.schemas.v2.charts.growthof10k;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so any change to the fields changes the serialized form's id.
 */
@SuppressWarnings({ "serial" })
public class ChartRootOutput   implements Serializable {
    
	private ChartData chartData;

	private String error;

	// Stored by reference, so if the caller later mutates the Date, this object's value changes
	// too.
	private Date requestTimestamp;

	/**
	 * @return the chartData
	 */
	public ChartData getChartData() {
		return chartData;
	}

	/**
	 * @param chartData
	 * 		the chartData to set
	 */
	public void setChartData(ChartData chartData) {
		this.chartData = chartData;
	}

	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}

	/**
	 * @param error
	 * 		the error to set
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * @return the requestTimestamp
	 */
	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	/**
	 * @param requestTimestamp
	 * 		the requestTimestamp to set
	 */
	public void setRequestTimestamp(Date requestTimestamp) {
		this.requestTimestamp = requestTimestamp;
	}    
    
}
