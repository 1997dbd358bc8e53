package com.fenratia.mobile.ad.plans;

import com.fenratia.mobile.retirement.model.ParticipantPlansReply;
import com.fenratia.mobile.retirement.model.PlansReply;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ResponseHandler;

/**
 * Wraps the plans summary response into a plans event.
 */
class PlanSummaryCallback extends ResponseHandler<ParticipantPlansReply> {
    /**
     * The PlanService this callback is targeting.
     */
    final PlanService service;

    /**
     * Constructor for PlanSummaryCallback
     * 
     * @param service - The PlanService this callback is targeting.
     */
    PlanSummaryCallback(PlanService service) {
        this.service = service;
    }

    @Override
    protected Object buildSuccessEvent(ParticipantPlansReply response) {
        // A success carries a null error, so listeners get one PlansReply type for both outcomes.
        return new PlansReply(response, null);
    }

    @Override
    protected Object buildEvent(ParticipantPlansReply response, Error error) {
        // The failure path builds the same event type, keeping the supplied reply next to the
        // error.
        return new PlansReply(response, error);
    }
}
