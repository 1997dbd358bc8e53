/*
 * Request body for the first page of bank transactions: account id, filters and page size. Unlike
 * BankMoreTransactionsRequest, it carries no bookmark.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.transactions.TransactionFilter;

public class BankTransactionsRequest {
    @SerializedName("BankAcctId") private String bankAcctId;
    @SerializedName("Filters") private TransactionFilter filters;
    /**
     * A short, so one page can ask for at most 32767 entries.
     */
    @SerializedName("PageSize") private short pageSize;

    public BankTransactionsRequest(String bankAcctId,
                                 TransactionFilter filters,
                                 short pageSize) {
        this.bankAcctId = bankAcctId;
        this.filters = filters;
        this.pageSize = pageSize;
    }

    public String getBankAcctId() {
        return bankAcctId;
    }

    public TransactionFilter getFilters() {
        return filters;
    }

    public short getPageSize() {
        return pageSize;
    }
}
