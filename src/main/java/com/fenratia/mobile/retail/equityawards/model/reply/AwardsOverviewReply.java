/*
 * Carries one service reply that bundles three parts read from JSON: the awards summary, the
 * vesting details and the events. It extends ServiceResponse. The constructor sets all three at
 * once for replies built in code, while Gson sets the same fields from the awardsSummary,
 * vestingDetails and events keys.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.events.Events;
import com.fenratia.mobile.retail.equityawards.model.summary.AwardsSummary;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestDateDetails;

public class AwardsOverviewReply extends ServiceResponse {

    @SerializedName("awardsSummary")
    private AwardsSummary awardsSummary;
    @SerializedName("vestingDetails")
    private VestDateDetails vestingDetails;
    @SerializedName("events")
    private Events events;

    public AwardsOverviewReply(final AwardsSummary awardsSummary,
                               final VestDateDetails vestingDetails,
                               final Events events) {
        this.awardsSummary = awardsSummary;
        this.vestingDetails = vestingDetails;
        this.events = events;
    }

    public AwardsSummary getAwardsSummary() {
        return awardsSummary;
    }

    public VestDateDetails getVestingDetails() {
        return vestingDetails;
    }

    public Events getEvents() {
        return events;
    }
}
