/*
 * Holds one entry of a chart request's Elements list: an ID, a type name, a params array and a
 * symbol, written by Gson under the capitalized keys. ChartParameters creates these through its
 * add methods.
 */
package com.fenratia.mobile.chart.model.request;

import com.google.gson.annotations.SerializedName;

public class ChartElement {
    @SerializedName("ID")
    private String id;

    @SerializedName("Type")
    private String type;

    /**
     * Declared as Object[] so that both the String field lists and the boxed numeric indicator
     * arguments fit. Gson writes each item according to its runtime type.
     */
    @SerializedName("Params")
    private Object[] params;

    @SerializedName("Symbol")
    private String symbol;

    /**
     * Instantiates a new Chart Element instance
     * 
     * @param id
     * @param type
     * @param elements
     * @param symbol
     */
    public ChartElement(String id, String type, Object[] elements, String symbol) {
        this.id = id;
        this.type = type;
        this.params = elements;
        this.symbol = symbol;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object[] getParams() {
        return params;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
