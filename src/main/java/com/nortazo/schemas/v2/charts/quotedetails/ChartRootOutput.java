package com.nortazo.schemas.v2.charts.quotedetails;

import java.util.Date;

/**
 * Wraps one ChartData with a top-level error and a request time. Each field starts null and
 * changes only through its setter.
 */
public class ChartRootOutput  implements java.io.Serializable  {
	
    private ChartData chartData;

    private java.lang.String error;

    /**
     * Stored by reference, so a later change to the passed Date shows through getRequestTimestamp.
     */
    private Date requestTimestamp;

    public ChartRootOutput() {
    }
   
    
    /**
     * Gets the chartData value for this ChartRootOutput.
     * 
     * @return chartData
     */
    public ChartData getChartData() {
        return chartData;
    }


    /**
     * Sets the chartData value for this ChartRootOutput.
     * 
     * @param chartData
     */
    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }


    /**
     * Gets the error value for this ChartRootOutput.
     * 
     * @return error
     */
    public java.lang.String getError() {
        return error;
    }


    /**
     * Sets the error value for this ChartRootOutput.
     * 
     * @param error
     */
    public void setError(java.lang.String error) {
        this.error = error;
    }


    /**
     * Gets the requestTimestamp value for this ChartRootOutput.
     * 
     * @return requestTimestamp
     */
    public Date getRequestTimestamp() {
        return requestTimestamp;
    }


    /**
     * Sets the requestTimestamp value for this ChartRootOutput.
     * 
     * @param requestTimestamp
     */
    public void setRequestTimestamp(Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }
}
