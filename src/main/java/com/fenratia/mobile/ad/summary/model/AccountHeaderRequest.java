/*
 * Body of the account header POST; Gson writes the single field under the key BrkrAcctId, for
 * example {"BrkrAcctId":"123"}.
 */
package com.fenratia.mobile.ad.summary.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the account header call.
 */
public class AccountHeaderRequest {
    @SerializedName("BrkrAcctId")
    private String brkrAcctId;

    public AccountHeaderRequest(String brkrAcctId) {
        this.brkrAcctId = brkrAcctId;
    }


    public String getBrkrAcctId() {
        return brkrAcctId;
    }

}
