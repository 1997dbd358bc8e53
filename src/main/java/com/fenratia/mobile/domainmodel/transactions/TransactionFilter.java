package com.fenratia.mobile.domainmodel.transactions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * This class defines the transaction filter.
 * <p/>
 */
public class TransactionFilter implements Serializable {

    /**
     * Gson uses the keys TxnType, FromDt and ToDt for these fields, so renaming the Java fields
     * leaves the JSON keys unchanged.
     */
    @SerializedName("TxnType")
    private TransactionType txnType;
    @SerializedName("FromDt")
    private Calendar fromDate;
    @SerializedName("ToDt")
    private Calendar toDate;

    /**
     * Arguments are stored without checks or copies, so nulls and a from date later than the to
     * date are accepted. The getters return the same Calendar objects.
     */
    public TransactionFilter(TransactionType txnType, Calendar fromDate, Calendar toDate) {
        this.txnType = txnType;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Returns the type of transactions to filter for.
     *
     * @return The type of transaction that should be queried for.
     */
    public TransactionType getTxnType() {
        return txnType;
    }

    /**
     * Returns the start date of the date range to filter in transactions.
     *
     * @return The start date of the date range to filter in transactions.
     */
    public Calendar getFromDate() {
        return fromDate;
    }

    /**
     * Returns the end date of the date range to filter in transactions.
     *
     * @return The end date of the date range to filter in transactions.
     */
    public Calendar getToDate() {
        return toDate;
    }
}
