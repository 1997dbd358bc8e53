/*
 * Pairs an account id with its positions reply. The multi-account reply carries an array of these,
 * and the client and callbacks convert them to and from cache entries keyed by the id.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;

public class AccountPositionEntry {
    @SerializedName("BrkrAcctId")
    private String acctId;

    @SerializedName("Reply")
    private AccountPositions reply;

    public AccountPositionEntry(String acctId, AccountPositions reply) {
        this.acctId = acctId;
        this.reply = reply;
    }

    public String getAcctId() {
        return acctId;
    }

    public AccountPositions getReply() {
        return reply;
    }
}
