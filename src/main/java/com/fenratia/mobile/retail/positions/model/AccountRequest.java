/*
 * Request body carrying a single account id, written to JSON under the BrkrAcctId key.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;

public class AccountRequest {
    @SerializedName("BrkrAcctId")
    private String acctId;
    
    public AccountRequest(String acctId) {
        this.acctId = acctId;
    }
}
