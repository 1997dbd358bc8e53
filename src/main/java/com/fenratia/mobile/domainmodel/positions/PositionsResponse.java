package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

/**
 * This class defines the service response with positions for each indicated account.
 */
public class PositionsResponse extends ServiceResponse {

    /**
     * One entry per account. Each entry's reply carries its own error, separate from the error
     * passed to super.
     */
    @SerializedName("PositionsReply1S")
    private AccountEntry[] accounts;

    public PositionsResponse(Error error, AccountEntry[] accounts) {
        super(error);
        this.accounts = accounts;
    }

    /**
     * Positions data specific to each account.
     * @return Positions data specific to each account.
     */
    public AccountEntry[] getAccounts() {
        return accounts;
    }
}
