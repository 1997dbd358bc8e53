/*
 * Reply from the multi-account endpoint: an array of per-account entries read from the
 * PositionsReply1S key, plus the inherited error. The client also builds one from cached data with
 * a null error.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class MultiAcctPositionsReply extends ServiceResponse {
    @SerializedName("PositionsReply1S")
    private AccountPositionEntry[] positions;

    public MultiAcctPositionsReply(Error error, AccountPositionEntry[] positions) {
        super(error);
        this.positions = positions;
    }

    public AccountPositionEntry[] getPositions() {
        return positions;
    }
}
