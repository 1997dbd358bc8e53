/*
 * Request body listing the symbols to quote and the account, written by Gson as "Symbols" and
 * "AccountId"; the constructor keeps the caller's array itself, so later changes to it show up.
 */
package com.fenratia.mobile.marketdata.quote.model;

import com.google.gson.annotations.SerializedName;

public class TradeQuoteRequest {
    @SerializedName("Symbols")
    private String[] symbols;

    @SerializedName("AccountId")
    private String accountId;

    public TradeQuoteRequest(String[] symbols, String accountId) {
        this.symbols = symbols;
        this.accountId = accountId;
    }

    public String[] getSymbols() {
        return symbols;
    }


    public String getAccountId() {
        return accountId;
    }


}
