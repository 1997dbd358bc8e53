package com.fenratia.mobile.domainmodel.history;

import com.google.gson.annotations.SerializedName;

/**
 * This class defines the history request object.
 */
public class HistoryRequest {

    /**
     * Both dates are wrapped in DateValue, so the JSON carries FromDate.Value and ToDate.Value
     * rather than bare dates.
     */
    @SerializedName("FromDate")
    private DateValue fromDate;
    @SerializedName("ToDate")
    private DateValue toDate;
    @SerializedName("TranTypeFilter")
    private TranTypeFilter tranTypeFilter;
    @SerializedName("Symbol")
    private String symbol;

    /**
     * No argument is checked. Null fields are kept, and date order is not enforced.
     */
    public HistoryRequest(DateValue fromDate, DateValue toDate, TranTypeFilter tranTypeFilter,
                          String symbol) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.tranTypeFilter = tranTypeFilter;
        this.symbol = symbol;
    }

    /**
     * FromDate property.
     *
     * @return The FromDate value.
     */
    public DateValue getFromDate() {
        return fromDate;
    }

    /**
     * ToDate property.
     *
     * @return The ToDate value.
     */
    public DateValue getToDate() {
        return toDate;
    }

    /**
     * TranTypeFilter property.
     *
     * @return The TranTypeFilter value.
     */
    public TranTypeFilter getTranTypeFilter() {
        return tranTypeFilter;
    }

    /**
     * Symbol property.
     *
     * @return The Symbol value.
     */
    public String getSymbol() {
        return symbol;
    }

}
