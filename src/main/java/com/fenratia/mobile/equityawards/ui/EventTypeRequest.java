/*
 * Service request that fetches events for the owning fragment's event type. execute() shows
 * progress and calls the service with this request's tag. onResult() either filters the reply into
 * the fragment's view model or reports the error.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.EventsReply;

class EventTypeRequest extends ServiceRequest<EventsReply> {
    final EventTypeFragment owner;

    EventTypeRequest(EventTypeFragment owner, String requestId) {
        super(requestId);
        this.owner = owner;
    }

    @Override
    public void onResult(EventsReply reply, Error error) {
        // Content is shown before branching, so the progress state is cleared on both success and
        // failure.
        owner.showContent();
        if (error == null) {
            owner.viewModel.setEventsWithFilter(reply.getEvents(), owner.eventType);
        } else {
            // Error code 1991 shows its message inside the list; any other code goes to the
            // fragment's general handleError().
            if (error.getCode() == 1991) {
                owner.viewModel.showErrorMessage(error.getMessage());
            } else {
                owner.handleError(error, reply);
            }
        }
    }

    @Override
    public void execute() {
        owner.showProgress();
        new EquityAwardsService().fetchEvents(getTag(), owner.eventType);
    }
}
