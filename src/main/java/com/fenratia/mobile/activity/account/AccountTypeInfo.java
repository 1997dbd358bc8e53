package com.fenratia.mobile.activity.account;

/**
 * Exposes an account id and an integer account type.
 */
public interface AccountTypeInfo {
    String getAccountId();

    int getAccountType();
}
