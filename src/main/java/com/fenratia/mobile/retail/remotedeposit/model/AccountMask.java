/*
 * Wraps one Integer sent under the JSON key AccountMask; the constructor argument becomes that
 * value.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;

public class AccountMask {
    @SerializedName( "AccountMask" )
    private Integer accountMask;

    public AccountMask( Integer accountStatus ) {
        this.accountMask = accountStatus;
    }

    public Integer getAccountMask() {
        return accountMask;
    }
}
