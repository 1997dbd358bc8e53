/*
 * Service request that loads pending actions for an EventsListFragment. execute() switches the
 * fragment to its loading state and asks the service using this request's tag. onResult() hands
 * the actions to the fragment's view model or reports the failure.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.PendingActionsReply;

class EventsDetailRequest extends ServiceRequest<PendingActionsReply> {
    final EventsListFragment owner;

    EventsDetailRequest(EventsListFragment owner, String requestId) {
        super(requestId);
        this.owner = owner;
    }

    @Override
    public void onResult(PendingActionsReply reply, Error error) {
        owner.showContent();
        if (error == null) {
            owner.viewModel.setPendingActions(reply.getPendingActions());
            // Runs after the new actions are stored, so the model rebuilds with them in place.
            owner.viewModel.rebuild();
        } else {
            // Error code 1999 shows its message inside the list; any other code goes to the
            // fragment's general handleError().
            if (error.getCode() == 1999) {
                owner.viewModel.showErrorMessage(error.getMessage());
            } else {
                owner.handleError(error, reply);
            }
        }
    }

    @Override
    public void execute() {
        owner.showLoading();
        new EquityAwardsService().fetchPendingActions(getTag());
    }
}
