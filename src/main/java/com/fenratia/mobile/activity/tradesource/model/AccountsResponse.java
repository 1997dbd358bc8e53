/*
 * Holds the accounts payload as Gson maps it: the "Accounts" array, an "Error" object and a
 * "timestamp" string, each with a plain getter and setter. A key absent from the JSON leaves its
 * field null.
 */
package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.activity.market.model.ApiError;

import java.io.Serializable;

/**
 *  Model class representing the JSON object containing account info
 */

public class AccountsResponse implements Serializable {

    private static final long serialVersionUID = -2205682578997186310L;

    @SerializedName("Accounts")
    private AccountEntry[] accounts;

    @SerializedName("Error")
    private ApiError error;

    /**
     * Kept as the payload's raw string; nothing in this class parses it.
     */
    @SerializedName("timestamp")
    private String timestamp;

    public AccountEntry[] getAccounts() {
        return accounts;
    }

    public void setAccounts(AccountEntry[] accounts) {
        this.accounts = accounts;
    }

    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
