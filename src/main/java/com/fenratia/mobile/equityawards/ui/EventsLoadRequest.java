/*
 * Service request that loads all events for an EventsListFragment, passing a null event type to
 * the service. A successful reply is kept in the fragment's events field, shown in the view model
 * and formatted as the last-updated text.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.EventsReply;

class EventsLoadRequest extends ServiceRequest<EventsReply> {
    final EventsListFragment owner;

    EventsLoadRequest(EventsListFragment owner, String requestId) {
        super(requestId);
        this.owner = owner;
    }

    @Override
    public void onResult(EventsReply reply, Error error) {
        owner.showContent();
        if (error == null) {
            owner.events = reply.getEvents();
            owner.viewModel.setEvents(owner.events);
            owner.setLastUpdatedText(owner.getResources().getString(R.string.timestamp_format, owner.events.getTimestamp()));
        } else {
            // Cleared on failure, so the saved state holds no stale events and a recreated
            // fragment requests them again.
            owner.events = null;
            if (error.getCode() == 1991) {
                owner.viewModel.showErrorMessage(error.getMessage());
            } else {
                owner.handleError(error, reply);
            }
        }
    }

    @Override
    public void execute() {
        owner.showLoading();
        new EquityAwardsService().fetchEvents(getTag(), null);
    }
}
