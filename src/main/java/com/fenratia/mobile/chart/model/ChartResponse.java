/*
 * Gson model for a chart reply: the chart payload arrives as a string inside a nested ChartData
 * object, which also carries its own error and status fields, next to a request timestamp read as
 * a Date.
 */
package com.fenratia.mobile.chart.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class ChartResponse extends ErrorResponse {
    class ChartData {
        @SerializedName("Data")
        private String data;

        @SerializedName("Error")
        private String error;

        @SerializedName("StatusCodeTemp")
        private String statusCode;

        @SerializedName("StatusMessageTemp")
        private String statusMessage;

        String getError() {
            return error;
        }

        String getStatusCode() {
            return statusCode;
        }

        String getStatusMessage() {
            return statusMessage;
        }
    }

    @SerializedName("ChartData")
    private ChartData chartData;

    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

    /**
     * Returns null rather than throwing when the reply had no ChartData object, and null as well
     * when that object had no Data value.
     */
    public String getChartDataText() {
        return chartData != null ? chartData.data : null;
    }

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }
}
