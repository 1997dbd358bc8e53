/*
 * Holds an array of account entries behind a plain getter and setter, and the array may be null.
 */
package com.fenratia.mobile.activity.tradesource.model;

/**
 * List of account entries
 */
public class AccountList {

    private AccountEntry[] accounts;


    public AccountEntry[] getAccounts() {
        return accounts;
    }

    public void setAccounts(AccountEntry[] accounts) {
        this.accounts = accounts;
    }
}
