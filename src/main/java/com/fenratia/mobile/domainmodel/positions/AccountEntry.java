package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;

/**
 * Entry class used to collect positions for each account.
 */
public class AccountEntry {
    /**
     * The id appears both here and as BrkrAcctId inside the reply. Nothing here checks that the
     * two agree.
     */
    @SerializedName("BrkrAcctId")
    private String accountId;

    @SerializedName("Reply")
    private AccountSummary reply;

    public AccountEntry(String accountId, AccountSummary reply) {
        this.accountId = accountId;
        this.reply = reply;
    }

    /**
     * Broker account id associated with the account entry.
     *
     * @return Broker account id associated with the account entry.
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Positions data specific to each entry account.
     *
     * @return Positions data specific to each account.
     */
    public AccountSummary getReply() {
        return reply;
    }
}
