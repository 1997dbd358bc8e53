/*
 * Holds one symbol's entry in a chart reply: identifying strings, its DataSeries, and a status
 * code with an error message. Gson fills it from capitalised keys, and every field has a getter
 * and a setter.
 */
package com.fenratia.mobile.marketdata.chart;

import com.google.gson.annotations.SerializedName;

public class ChartSymbolResult {

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Timestamp")
    private String timestamp;

    @SerializedName("Symbol")
    private String symbol;

    @SerializedName("Type")
    private String type;

    @SerializedName("ID")
    private String id;

    @SerializedName("DataSeries")
    private DataSeries dataSeries;

    /**
     * A primitive int, so a reply without Status leaves 0 rather than null.
     */
    @SerializedName("Status")
    private int status;

    /**
     * Stored next to status; nothing in this class checks either value.
     */
    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * Assigns every field in declaration order; Gson's reflective parsing can fill the fields
     * without calling it.
     */
    public ChartSymbolResult(String currency, String timestamp, String symbol, String type, String id, DataSeries dataSeries, int status, String errorMsg) {
        this.currency = currency;
        this.timestamp = timestamp;
        this.symbol = symbol;
        this.type = type;
        this.id = id;
        this.dataSeries = dataSeries;
        this.status = status;
        this.errorMsg = errorMsg;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null when the reply carries no DataSeries key.
     */
    public DataSeries getDataSeries() {
        return dataSeries;
    }

    public void setDataSeries(DataSeries dataSeries) {
        this.dataSeries = dataSeries;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
