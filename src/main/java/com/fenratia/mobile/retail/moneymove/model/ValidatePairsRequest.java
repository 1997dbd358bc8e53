package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

/**
 * API model for the validate pair request: the keys of the from and to accounts.
 */
public class ValidatePairsRequest {

    @SerializedName("FromAccountKey")
    private String fromAccountKey;

    @SerializedName("ToAccountKey")
    private String toAccountKey;

    public ValidatePairsRequest(final String fromAccountKey, final String toAccountKey) {
        this.fromAccountKey = fromAccountKey;
        this.toAccountKey = toAccountKey;
    }
}
