/*
 * Body of the multi-account positions POST, holding the account ids serialized as the BrkrAcctIds
 * array.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;

public class MultiAcctPositionsRequest {
    @SerializedName("BrkrAcctIds")
    private String[] acctIds;

    public MultiAcctPositionsRequest(String[] acctIds) {
        this.acctIds = acctIds;
    }
}
