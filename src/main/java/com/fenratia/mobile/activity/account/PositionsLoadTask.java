/*
 * Fetches positions for AccountPositionsFragment through its positions client and returns the
 * result or the error to it, showing the fragment's loading state during the request.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.positions.model.AccountPositions;

class PositionsLoadTask extends ServiceRequest<AccountPositions> {

    final AccountPositionsFragment owner;
    final boolean refresh;
    final boolean triggerDependentRequests;

    PositionsLoadTask(AccountPositionsFragment owner, String tag, boolean triggerDependentRequests, boolean refresh) {
        super(tag);
        this.owner = owner;
        this.triggerDependentRequests = triggerDependentRequests;
        this.refresh = refresh;
    }

    @Override
    public void onResult(AccountPositions result, Error e) {
        // Loading is cleared before branching, so it ends on failure as well as on success.
        owner.hideLoading();
        if (e == null) {
            owner.handlePositions(result);
        } else {
            owner.handleError(e, result);
        }
    }

    @Override
    public void execute() {
        owner.showLoading();

        // The id list is built from the helper and the page state; with triggerDependentRequests
        // true only the current account id is sent, otherwise the built list is sent.
        String[] accountIds = owner.positionsHelper.buildAccountIds(owner.accountId, owner.positionsService);
        if(triggerDependentRequests){
            owner.linkService.fetchPositions(this.getTag(), new String[] { owner.accountId }, refresh);
            return;
        }
        owner.linkService.fetchPositions(this.getTag(), accountIds, refresh);
    }
}
