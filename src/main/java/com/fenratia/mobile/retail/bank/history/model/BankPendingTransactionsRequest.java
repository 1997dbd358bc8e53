/*
 * Request body for the pending-transactions call, holding only the account id sent under
 * BankAcctId.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;

public class BankPendingTransactionsRequest {
    @SerializedName("BankAcctId") private String bankAcctId;

    public BankPendingTransactionsRequest(String bankAcctId) {
        this.bankAcctId = bankAcctId;
    }

    public String getBankAcctId() {
        return bankAcctId;
    }
}
