package com.fenratia.mobile.retail.moneymove.model;

import com.google.gson.annotations.SerializedName;

/**
 * API model for the pair key request.
 */
public class MoveMoneyPairKeyRequest {

    /**
     * Same ReqKey name as in MoveMoneyTransferRequest; this payload carries only the key.
     */
    @SerializedName("ReqKey")
    private String validatePairKey;

    public MoveMoneyPairKeyRequest(final String validatedPairKey) {
        this.validatePairKey = validatedPairKey;
    }


}
