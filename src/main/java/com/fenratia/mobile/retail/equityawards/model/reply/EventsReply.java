/*
 * Wraps the Events object under the events JSON key in a ServiceResponse; the same Events type
 * also sits inside AwardsOverviewReply.
 */
package com.fenratia.mobile.retail.equityawards.model.reply;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.retail.equityawards.model.events.Events;

public class EventsReply extends ServiceResponse {

    @SerializedName("events")
    private Events events;

    public EventsReply(final Events events) {
        this.events = events;
    }

    public Events getEvents() {
        return events;
    }
}
