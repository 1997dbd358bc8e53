/*
 * Wraps the vesting details under the vestingDetails key in a ServiceResponse; AwardsOverviewReply
 * maps the same key to the same type, so the two replies share one VestDateDetails shape.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestDateDetails;

public class VestDateDetailsReply extends ServiceResponse {

    @SerializedName("vestingDetails")
    private VestDateDetails vestingDetails;

    public VestDateDetailsReply(final VestDateDetails vestingDetails) {
        this.vestingDetails = vestingDetails;
    }

    public VestDateDetails getVestingDetails() {
        return vestingDetails;
    }
}
