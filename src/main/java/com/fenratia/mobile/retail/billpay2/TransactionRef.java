/*
 * Gson reads and writes the id under the key TransactionId; with no setter, the id is fixed once
 * constructed.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

/**
 * JSON holder for a transaction id.
 */
public class TransactionRef {
    @SerializedName("TransactionId")
    private String transactionId;

    public TransactionRef(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
