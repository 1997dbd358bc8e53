package com.fenratia.mobile.activity.account;

/**
 * Exposes a name and an integer account type.
 */
public interface AccountTypeInfo {
    String getName();

    int getAccountType();
}
