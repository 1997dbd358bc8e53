/*
 * JSON body for fetching a further page of bank transactions: account id, filters, a bookmark and
 * a page size, each under its @SerializedName key.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.transactions.TransactionFilter;

public class BankMoreTransactionsRequest {
    @SerializedName("BankAcctId") private String bankAcctId;
    @SerializedName("Filters") private TransactionFilter filters;
    /**
     * Takes the same BankBookmark type that BankTransactionsResponse returns, so a response's
     * bookmark can be handed straight in.
     */
    @SerializedName("Bookmark") private BankBookmark bookmark;
    /**
     * A short caps the value at 32767. Gson writes it as a plain number, so 25 becomes
     * "PageSize":25.
     */
    @SerializedName("PageSize") private short pageSize;

    public BankMoreTransactionsRequest(String bankAcctId,
                                     TransactionFilter filters,
                                     BankBookmark bookmark,
                                     short pageSize) {
        this.bankAcctId = bankAcctId;
        this.filters = filters;
        this.bookmark = bookmark;
        this.pageSize = pageSize;
    }

    public String getBankAcctId() {
        return bankAcctId;
    }

    public TransactionFilter getFilters() {
        return filters;
    }

    public BankBookmark getBookmark() {
        return bookmark;
    }

    public short getPageSize() {
        return pageSize;
    }
}
