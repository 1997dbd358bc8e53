/*
 * Carries one pending-actions fetch for a PendingActionsViewModel and feeds the reply back into
 * it. execute starts the fetch under this request's tag. onResult stores the data and rebuilds the
 * sections, or shows or reports the error, and then signals the end of loading on every path.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.PendingActionsReply;

class PendingActionsCallback extends ServiceRequest<PendingActionsReply> {

    final PendingActionsViewModel owner;

    PendingActionsCallback(PendingActionsViewModel owner, String requestId) {
        super(requestId);
        this.owner    = owner;
    }

    @Override
    public void onResult(PendingActionsReply reply, Error error) {
        if (error == null) {
            owner.pendingActions = reply.getPendingActions();
            owner.buildSections();
        } else if (error.getCode() == 1999) {
            owner.showError(error.getMessage());
        } else {
            owner.notifyError(reply, error);
        }

        owner.onDataLoaded();
    }

    @Override
    public void execute() {
        // onRefresh runs only when the owner holds no data yet, so a fetch that replaces existing
        // data does not call it.
        if (owner.pendingActions == null) {
            owner.onRefresh();
        }
        new EquityAwardsService().fetchPendingActions(getTag());
    }
}
