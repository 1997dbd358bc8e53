/*
 * Holds one broker account id under the JSON key BrkrAcctId. The constructor stores it and the
 * getter returns it unchanged.
 */
package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;

/**
 * Broker account id
 */
public class AccountId {
    @SerializedName("BrkrAcctId")
    private String accountId;

    public AccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     *
     * @return Broker account id
     */
    public String getAccountId() {
        return accountId;
    }
}
