package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;

/**
 * List of broker account IDs.
 */
public class AccountIdList {
    /**
     * Gson writes this as a JSON list under BrkrAcctIds. The getter returns the same array.
     */
    @SerializedName("BrkrAcctIds")
    private String[] accountIds;

    public AccountIdList(String[] accountIds) {
        this.accountIds = accountIds;
    }

    /**
     *
     * @return List of broker account IDs.
     */
    public String[] getAccountIds() {
        return accountIds;
    }
}
